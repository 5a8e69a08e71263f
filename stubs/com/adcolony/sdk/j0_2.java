package com.adcolony.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the AdColony thread helpers.
 */
public final class j0_2 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();

    /** Runs the task on the main thread. */
    public static void h(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
