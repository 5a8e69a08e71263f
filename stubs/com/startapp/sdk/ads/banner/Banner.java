package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the StartApp banner: a plain view that shows it is an ad; a load always succeeds.
 */
public final class Banner extends TextView {
    public final Listener listener;

    public interface Listener {
        void onReceiveAd(View banner);
    }

    public Banner(Activity activity, Listener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAd() {
        setText("Ad");
        // The listener is called at once, before loadAd returns; no ad is fetched.
        listener.onReceiveAd(this);
    }
}
