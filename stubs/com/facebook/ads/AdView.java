package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the Facebook Audience Network banner: a plain view that shows it is an ad once loaded.
 */
public final class AdView extends TextView {
    public final String placementId;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
        // Only sets a label; Audience Network fetches a banner over the network.
        setText("Ad");
    }

    public void destroy() {
        setText("");
    }
}
