package com.adcolony.sdk;

import java.util.UUID;

/**
 * Stand-in for an AdColony interstitial: its zone, its id and whether it was shown or expired.
 */
public final class d_2 {
    public String g; // zone id
    public String e; // ad id
    public boolean j; // shown
    public boolean i; // expired

    public d_2(String zone) {
        g = zone;
        e = UUID.randomUUID().toString();
    }
}
