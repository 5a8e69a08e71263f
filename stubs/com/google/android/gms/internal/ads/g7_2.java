package com.google.android.gms.internal.ads;

/**
 * Stand-in for an AdMob banner's manager: the loaded ad, once there is one.
 */
public final class g7_2 {
    public v5_2 i;
}
