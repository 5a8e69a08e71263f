package com.razorpay;

/** Stand-in for the Razorpay checkout's config: n is the base URL, p the magic version path. */
public final class d_2 {
    public String n = "";
    public String p = "";
}
