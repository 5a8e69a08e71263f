package com.adcolony.sdk;

/**
 * Stand-in for an AdColony banner's content: holds the view until torn down.
 */
public final class r_2 {
    public Object a;

    public r_2(Object view) {
        a = view;
    }

    public void d() {
        a = null;
    }
}
