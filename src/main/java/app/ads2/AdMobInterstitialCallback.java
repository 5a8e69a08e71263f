/*
 * Hands each loaded AdMob interstitial to the manager, replacing any it held.
 */
package app.ads2;

import interstitial.AdMobInterstitial;

/**
 * Keeps a loaded AdMob interstitial on the manager for showInterstitial().
 */
public final class AdMobInterstitialCallback implements AdMobInterstitial.Callback {
    public final AdManager manager;

    public AdMobInterstitialCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AdMobInterstitial ad) {
        // Stored only; showing waits for showInterstitial().
        manager.adMobInterstitial = ad;
    }
}
