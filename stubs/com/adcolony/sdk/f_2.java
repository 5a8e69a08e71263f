package com.adcolony.sdk;

import android.app.Activity;

import app.ads.ActivityShowEpisodesBinding;

/**
 * Stand-in for the AdColony SDK state: whether configure was called and the controller it set up.
 */
public final class f_2 {
    public static boolean c; // configure was called
    public static o_2 controller;

    /** Whether a configured controller exists. */
    public static boolean f() {
        return controller != null && controller.options != null;
    }

    public static o_2 d() {
        if (controller == null) {
            controller = new o_2();
        }
        return controller;
    }

    /** Configures the controller with the options and their zones. */
    public static void b(Activity activity, ActivityShowEpisodesBinding options, boolean fromReconfigure) {
        o_2 controller = d();
        controller.context = activity;
        controller.options = options;
        for (String zone : (String[]) options.zoneIds) {
            controller.s.putIfAbsent(zone, new e_2());
        }
    }
}
