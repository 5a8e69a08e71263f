package com.razorpay;

/** Stand-in for the Razorpay checkout's config holder. */
public final class g_2 {
    private static final d_2 config = new d_2();

    public static d_2 g() {
        return config;
    }
}
