package com.razorpay;

/** Stand-in for the Razorpay checkout's analytics events (billing is not rebuilt). */
public enum b_2 {
    ALERT_PAYMENT_CONTINUE,
    ALERT_PAYMENT_CANCELLED,
    WEB_VIEW_UNEXPECTED_NULL
}
