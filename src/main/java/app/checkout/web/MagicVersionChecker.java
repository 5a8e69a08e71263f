package app.checkout.web;

import com.razorpay.c_2;
import com.razorpay.d_2;
import com.razorpay.e_2;
import com.razorpay.f_2;
import com.razorpay.g_2;
import com.razorpay.j_2;

/**
 * Implementation of {@link f_2} which extracts version from
 * response, checks if stored version is same as that and evaluates
 * if new version file has to be downloaded
 */
public class MagicVersionChecker implements f_2 {

    public final MagicPreloadState state;

    /**
     * Constructor
     *
     * @param mState {@link MagicPreloadState}
     */
    public MagicVersionChecker(final MagicPreloadState mState) {
        this.state = mState;
    }

    /**
     * Extracts version from response instance, checks if stored version is same as that
     * and evaluates if new version file has to be downloaded
     *
     * @param httpResponse Http response instance
     */
    @Override
    public void a(final HttpResponse httpResponse) {
        // With no body there is nothing to compare, so no download starts.
        if (httpResponse.body == null) {
            return;
        }
        try {
            final String version = e_2.q(httpResponse.body, "magic_version");
            // compare with the stored version
            if (!e_2
                    .n(state.activity, "magic_version")
                    .equals(version)) {
                // versions differ, fetch the file for the new version
                final d_2 config = g_2.g();
                // The requested version is passed along so that the downloader can record it once
                // the file is written.
                j_2.a(config.n + config.p, new MagicConfigDownloader(state, version));
            }
        } catch (Exception e) {
            // Any failure is logged and no download is started.
            c_2.f(e, "error", "Could not extract version from server json");
        }
    }
}
