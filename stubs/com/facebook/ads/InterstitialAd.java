package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network interstitial: a load always succeeds and a show is only
 * noted.
 */
public final class InterstitialAd {
    public final String placementId;
    public boolean loaded;
    public boolean shown;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        // Marks the ad loaded at once with no request, unlike Audience Network, which loads
        // asynchronously.
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        shown = true;
    }

    public void destroy() {
        loaded = false;
    }

    public static final class LoadConfig {
        public LoadConfig build() {
            return this;
        }
    }
}
