package com.startapp.sdk.adsbase;

import android.content.Context;

/**
 * Stand-in for the StartApp SDK set-up: it keeps the app id and the consent given.
 */
public final class StartAppSDK {
    public static String appId;
    public static boolean consent;

    public static void init(Context context, String appId, boolean returnAds) {
        // The context and returnAds are ignored; no SDK starts.
        StartAppSDK.appId = appId;
    }

    public static void setUserConsent(Context context, String type, long time, boolean given) {
        consent = given;
    }
}
