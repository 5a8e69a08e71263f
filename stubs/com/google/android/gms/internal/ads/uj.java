package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for a Mobile Ads initialization helper: nothing to do here.
 */
public final class uj {
    public static uj c;

    public uj(int kind) {
    }

    public uj(h7_2 manager) {
    }

    public void k(Context context, Object options) {
    }
}
