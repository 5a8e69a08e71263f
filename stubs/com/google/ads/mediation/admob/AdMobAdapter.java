package com.google.ads.mediation.admob;

/**
 * Stand-in for the AdMob mediation adapter: its class names the request extras.
 */
public final class AdMobAdapter {
}
