/*
 * Hands each filled AdColony interstitial to the manager, replacing any it held.
 */
package app.ads2;

import com.adcolony.sdk.a_2;
import com.adcolony.sdk.d_2;

/**
 * Keeps a filled AdColony interstitial on the manager for showInterstitial().
 */
public final class AdColonyInterstitialListener implements a_2.InterstitialListener {
    public final AdManager manager;

    public AdColonyInterstitialListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFilled(d_2 ad) {
        // Stored only; nothing is shown until showInterstitial() runs.
        manager.adColonyInterstitial = ad;
    }
}
