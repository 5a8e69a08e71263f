/*
 * Adds each received StartApp banner view to the container, so every receipt adds one more child
 * view.
 */
package app.ads2;

import android.view.View;
import android.widget.LinearLayout;

import com.startapp.sdk.ads.banner.Banner;

/**
 * Puts a received StartApp banner in the container.
 */
public final class StartAppBannerListener implements Banner.Listener {
    public final LinearLayout container;

    public StartAppBannerListener(LinearLayout container) {
        this.container = container;
    }

    @Override
    public void onReceiveAd(View banner) {
        container.addView(banner);
    }
}
