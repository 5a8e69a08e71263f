package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.TextView;

/**
 * Stand-in for the Unity banner: a plain view that shows it is an ad; a load always succeeds.
 */
public final class BannerView extends TextView {
    public final String placementId;
    public IListener listener;

    public interface IListener {
        void onBannerLoaded(BannerView banner);
    }

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        setText("Ad");
        // Reports the banner loaded at once, on the calling thread, whereas Unity's load fetches
        // the ad first and calls back later.
        listener.onBannerLoaded(this);
    }

    public void destroy() {
        setText("");
    }
}
