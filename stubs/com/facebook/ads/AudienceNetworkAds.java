package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network set-up.
 */
public final class AudienceNetworkAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
