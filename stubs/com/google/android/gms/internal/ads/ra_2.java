package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Mobile Ads adapter creator.
 */
public final class ra_2 {
}
