package upstream;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Stand-in for the video engine's HTTP data source. */
public final class HttpDataSourceFactory {

    public static final class Builder {
        public String userAgent;

        /** Opens the URI with this user agent; an answer other than 2xx is an IOException. */
        public HttpURLConnection open(Uri uri) throws IOException {
            // No timeouts are set here, unlike the engine's HTTP source, which uses connect and
            // read timeouts.
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setRequestProperty("User-Agent", userAgent);
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                connection.disconnect();
                throw new IOException("Response code: " + code);
            }
            return connection;
        }
    }
}
