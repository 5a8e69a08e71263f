package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK: push is an outside service. It keeps what the app hands it
 * and sends nothing.
 */
public final class OneSignal {
    public static Context context;
    public static String appId;

    private OneSignal() {}

    public static void initWithContext(Context ctx) {
        // Stores the context only; nothing registers for push, unlike OneSignal.
        context = ctx;
    }

    public static void setAppId(String id) {
        appId = id;
    }
}
