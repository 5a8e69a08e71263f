package com.adcolony.sdk;

/**
 * Stand-in for an AdColony zone: its play interval, the shows left to skip and whether it is rewarded.
 */
public final class e_2 {
    public int interval = 1;
    public int c; // shows left to skip
    public boolean d; // rewarded

    public int a() {
        return interval;
    }
}
