package com.razorpay;

import app.checkout.web.HttpResponse;

/** Stand-in for the Razorpay checkout's HTTP completion callback. */
public interface f_2 {
    void a(HttpResponse httpResponse);
}
