package interstitial;

import android.app.Activity;
import android.content.Context;

import admob.AdMobRequest;

/**
 * Stand-in for the AdMob interstitial: a load always succeeds and a show is only noted.
 */
public final class AdMobInterstitial {
    public final String unitId;
    public final AdMobRequest request;
    public boolean shown;

    public interface Callback {
        void onAdLoaded(AdMobInterstitial ad);
    }

    AdMobInterstitial(String unitId, AdMobRequest request) {
        this.unitId = unitId;
        this.request = request;
    }

    public static void load(Context context, String unitId, AdMobRequest request, Callback callback) {
        // The callback runs before load returns, whereas the AdMob SDK calls it asynchronously
        // after the request.
        callback.onAdLoaded(new AdMobInterstitial(unitId, request));
    }

    public void show(Activity activity) {
        shown = true;
    }
}
