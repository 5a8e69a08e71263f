package app.checkout.web;

import android.app.Activity;

/**
 * Holds activity and magic version information
 */
public class MagicPreloadState {

    /**
     * Activity
     */
    public Activity activity;

    /**
     * Magic version
     */
    public String version;

    /**
     * Basic constructor
     *
     * @param activity Activity instance
     */
    public MagicPreloadState(final Activity activity) {
        // The version stays null here until MagicConfigDownloader writes a config.
        this.activity = activity;
    }
}
