package com.adcolony.sdk;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for an AdColony banner: a plain view that shows it is an ad.
 */
public final class b_2 extends TextView {
    public boolean l; // destroyed
    public final r_2 i = new r_2(this); // content

    public b_2(Context context) {
        super(context);
        setText("Ad");
    }
}
