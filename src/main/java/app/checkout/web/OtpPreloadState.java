package app.checkout.web;

import android.app.Activity;

/**
 * Holds activity and otpelf version information
 */
public class OtpPreloadState {

    /**
     * Activity
     */
    public Activity activity;

    /**
     * Current saved version
     */
    public String version;

    /**
     * Basic constructor
     *
     * @param activity Activity instance
     */
    public OtpPreloadState(final Activity activity) {
        // The version stays null here until OtpVersionDownloader writes a file.
        this.activity = activity;
    }
}
