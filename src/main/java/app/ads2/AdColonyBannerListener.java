/*
 * Called when AdColony fills a banner: records the banner on the manager, then shows it.
 */
package app.ads2;

import android.widget.LinearLayout;

import com.adcolony.sdk.a_2;
import com.adcolony.sdk.b_2;

/**
 * Puts a filled AdColony banner in the container and keeps it on the manager for destroy().
 */
public final class AdColonyBannerListener implements a_2.BannerListener {
    public final AdManager manager;
    public final LinearLayout container;

    public AdColonyBannerListener(AdManager manager, LinearLayout container) {
        this.manager = manager;
        this.container = container;
    }

    @Override
    public void onFilled(b_2 banner) {
        // The banner is stored on the manager before it is added to the container, so destroy()
        // can reach it; a later fill replaces the reference.
        manager.adColonyBanner = banner;
        container.addView(banner);
    }
}
