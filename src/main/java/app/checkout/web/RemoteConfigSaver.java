/*
 * Saves a remote config response. On HTTP 200 the body is parsed as JSON and stored under
 * "rzp_config_json", and the first non-empty "Settingversion" header value is stored under
 * "rzp_config_version".
 */
package app.checkout.web;

import android.content.Context;

import com.razorpay.f_2;

import java.net.HttpURLConnection;
import java.util.List;

import org.json.JSONObject;

public final class RemoteConfigSaver implements f_2 {

    public final Context context;

    public RemoteConfigSaver(Context context) {
        this.context = context;
    }

    @Override
    public void a(HttpResponse httpResponse) {
        try {
            if (httpResponse.statusCode == HttpURLConnection.HTTP_OK) {
                // A body that is not valid JSON throws here, so nothing is saved; the catch
                // swallows this and any other failure.
                JSONObject jsonObject1 = new JSONObject(httpResponse.body);
                String config = jsonObject1.toString();
                PrefsStore.getEditor(context).putString("rzp_config_json", config).apply();
                // save version
                List<String> versions = httpResponse.headers.get("Settingversion");
                // A missing, empty or null first header value leaves any stored version unchanged.
                if (versions != null && versions.size() > 0) {
                    String version = versions.get(0);
                    if (version != null && !version.isEmpty()) {
                        PrefsStore.getEditor(context).putString("rzp_config_version", version).apply();
                    }
                }
            }
        } catch (Exception e) {
            // Do nothing here
        }
    }
}
