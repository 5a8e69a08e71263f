package com.startapp.sdk.adsbase;

import android.content.Context;

/**
 * Stand-in for StartApp interstitials: a show is only counted; it shows no ads of its own, so there is
 * nothing to disable.
 */
public final class StartAppAd {
    public static int shown;

    public static void disableAutoInterstitial() {
    }

    public static void disableSplash() {
    }

    public static void showAd(Context context) {
        shown++;
    }
}
