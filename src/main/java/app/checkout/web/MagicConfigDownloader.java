package app.checkout.web;

import com.razorpay.e_2;
import com.razorpay.f_2;
import com.razorpay.g_2;

/**
 * Implementation of {@link f_2} which saves the downloaded magic config
 * on the device
 */
public class MagicConfigDownloader implements f_2 {

    public final String version;

    public final MagicPreloadState state;

    /**
     * @param state   {@link MagicPreloadState} instance
     * @param version magic config version that was requested from the server
     */
    public MagicConfigDownloader(final MagicPreloadState state, final String version) {
        this.state = state;
        this.version = version;
    }

    /**
     * Callback on request completion, saves the magic config
     * received from the server
     *
     * @param httpResponse Http response instance
     */
    @Override
    public void a(final HttpResponse httpResponse) {
        // With no body, neither the state nor the stored version changes.
        if (httpResponse.body == null) {
            return;
        }
        // extracting version from json
        final String serverVersion = e_2.c(httpResponse.body);
        // If serverVersion is null, it means it must be invalid json
        if (serverVersion == null) {
            return;
        }

        final String serverJSUrl = e_2.r(version, g_2.g().p);

        // The state and preference change only after a successful write, so a failed write leaves
        // the old version and a later check retries.
        if (e_2.u(state.activity, serverJSUrl, httpResponse.body)) {
            // magic config is written
            state.version = serverVersion;
            // The preference records the requested version, while state.version holds the one
            // parsed from the body.
            PrefsStore.putString(state.activity, "magic_version", version);
        }
    }
}
