package com.adcolony.sdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the AdColony SDK facade: the executor that runs ad requests and the no-fill reports.
 */
public final class a_2 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();

    /** Hears a filled banner request. */
    public interface BannerListener {
        void onFilled(b_2 banner);
    }

    /** Hears a filled interstitial request. */
    public interface InterstitialListener {
        void onFilled(d_2 ad);
    }

    /** A banner request not filled: the listener hears nothing. */
    public static void b(BannerListener listener, String zone) {
    }

    /** An interstitial request not filled: the listener hears nothing. */
    public static void c(InterstitialListener listener, String zone) {
    }
}
