/*
 * Only logs the placement id, for example "Unity ad loaded: video"; no state is kept here.
 */
package app.ads2;

import com.unity3d.ads.IUnityAdsLoadListener;

import ads.AdsUtils;

/**
 * Logs a loaded Unity interstitial; showInterstitial() finds it ready.
 */
public final class UnityLoadListener implements IUnityAdsLoadListener {
    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        AdsUtils.logInfo("Unity ad loaded: " + placementId);
    }
}
