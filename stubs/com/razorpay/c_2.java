package com.razorpay;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for the Razorpay checkout's analytics: events and errors are kept here, not sent. */
public final class c_2 {
    public static final List<b_2> events = new ArrayList<>();

    public static void k(b_2 event, Map properties) {
        events.add(event);
    }

    public static void f(Exception e, String level, String message) {
        Log.w("com.razorpay.checkout", level + ": " + message, e);
    }
}
