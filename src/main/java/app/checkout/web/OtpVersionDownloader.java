package app.checkout.web;

import com.razorpay.e_2;
import com.razorpay.f_2;

/**
 * Implementation of {@link f_2} which saves the downloaded otpelf file
 * on the device
 */
public class OtpVersionDownloader implements f_2 {

    public final String version;

    public final OtpPreloadState state;

    /**
     * @param state   {@link OtpPreloadState} instance
     * @param version elf version that was requested from the server
     */
    public OtpVersionDownloader(final OtpPreloadState state, final String version) {
        this.state = state;
        this.version = version;
    }

    /**
     * Callback on request completion, saves the otpelf
     * file received from the server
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

        final String serverJSUrl = e_2.r(version, OtpConfig.getInstance().elfPath);

        // The state and preference change only after a successful write, so a failed write leaves
        // the old version recorded.
        if (e_2.u(state.activity, serverJSUrl, httpResponse.body)) {
            // otpelf file is written
            state.version = serverVersion;
            // The preference records the requested version, while state.version holds the one
            // parsed from the body.
            PrefsStore.putString(state.activity, "otpelf_version", version);
        }
    }
}
