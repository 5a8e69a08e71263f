/*
 * Adds each loaded Unity banner view to the container; every load adds one more child.
 */
package app.ads2;

import android.widget.LinearLayout;

import com.unity3d.services.banners.BannerView;

/**
 * Puts a loaded Unity banner in the container.
 */
public final class UnityBannerListener implements BannerView.IListener {
    public final LinearLayout container;

    public UnityBannerListener(LinearLayout container) {
        this.container = container;
    }

    @Override
    public void onBannerLoaded(BannerView banner) {
        container.addView(banner);
    }
}
