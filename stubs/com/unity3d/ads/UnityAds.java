package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Unity Ads: a load always succeeds, a placement is ready once loaded and a show is only
 * noted.
 */
public final class UnityAds {
    public static String gameId;
    public static String shown;
    static final Set<String> loaded = new HashSet<>();

    public static void initialize(Context context, String gameId, boolean testMode) {
        UnityAds.gameId = gameId;
    }

    public static void getPlacementState() {
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        loaded.add(placementId);
        // The listener runs at once on the caller's thread; Unity Ads reports a load later,
        // asynchronously.
        listener.onUnityAdsAdLoaded(placementId);
    }

    public static boolean isReady(String placementId) {
        return loaded.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        loaded.remove(placementId);
        shown = placementId;
    }
}
