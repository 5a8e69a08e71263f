package app.checkout.web;

import com.razorpay.c_2;
import com.razorpay.e_2;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

/**
 * Looks up the device IP address from the my-ip endpoint
 */
public final class IpLookupTask implements Runnable {

    public final DeviceDetailsListener listener;

    /**
     * Constructor
     *
     * @param listener Instance of {@link DeviceDetailsListener}, extracted
     *                 IP address is passed using this
     */
    public IpLookupTask(final DeviceDetailsListener listener) {
        this.listener = listener;
    }

    /**
     * Requests the IP address and passes the result, or an error, to the listener
     */
    @Override
    public void run() {
        // This is declared outside the try so that finally can disconnect on every path.
        HttpsURLConnection httpsURLConnection = null;
        try {
            // The cast below requires an https URL; any other failure is caught by the generic
            // catch.
            final String url = System.getProperty("ip.lookup.url", "https://approvals-api.getsimpl.com/my-ip");

            // Create connection
            httpsURLConnection =
                    (HttpsURLConnection) new URL(url).openConnection();
            httpsURLConnection.setRequestMethod("GET");
            // The short timeouts keep the lookup brief; either one expiring produces
            // {"error":"timeout"}.
            httpsURLConnection.setReadTimeout(150);
            httpsURLConnection.setConnectTimeout(250);

            if (httpsURLConnection.getResponseCode() ==
                    HttpURLConnection.HTTP_OK) {

                final JSONObject ipLookupResponse = e_2.a(httpsURLConnection);

                listener.onResult(ipLookupResponse);
            } else {
                // A non-200 status still reaches the listener, as {"error":"error"}.
                listener.onResult(
                        new JSONObject().put("error", "error")
                );
            }
        } catch (SocketTimeoutException e) {
            try {
                listener.onResult(
                        new JSONObject().put("error", "timeout")
                );
            } catch (Exception exception) {
                c_2.f(exception, "warning", exception.getMessage());
            }
        } catch (Exception e) {
            // Other exceptions, such as no connection or a failed handshake, reach the listener as
            // {"error":"error"}.
            c_2.f(e, "warning", e.getMessage());
            try {
                listener.onResult(
                        new JSONObject().put("error", "error")
                );
            } catch (Exception exception) {
                c_2.f(exception, "warning", exception.getMessage());
            }
        } finally {
            if (httpsURLConnection != null) {
                try {
                    httpsURLConnection.disconnect();
                } catch (Exception e) {
                    c_2.f(e, "warning", e.getMessage());
                }
            }
        }
    }
}
