/*
 * Handles an alert's two choices: continue logs and passes its constant and the stored data to
 * c_2.k; cancel does the same with its own constant, then either stops the web view and calls the
 * page's window.onpaymentcancel, or, with no cancel requested, sends an empty result and finishes
 * the checkout.
 */
package app.checkout.web;

import android.util.Log;

import java.util.Map;

public class AlertCallback implements AlertDialogHelper.AlertListener {
    public final CheckoutActivity checkout;
    public final Map data;

    public AlertCallback(CheckoutActivity checkoutActivity, Map map) {
        checkout = checkoutActivity;
        data = map;
    }

    @Override
    public void onContinue() {
        Log.d("com.razorpay.checkout", "ALERT Don't cancel");
        com.razorpay.c_2.k(com.razorpay.b_2.ALERT_PAYMENT_CONTINUE, data);
    }

    @Override
    public void onCancel() {
        Log.d("com.razorpay.checkout", "ALERT Cancel");
        com.razorpay.c_2.k(com.razorpay.b_2.ALERT_PAYMENT_CANCELLED, data);
        if (checkout.cancelRequested) {
            ((CheckoutWebView) checkout.webViewHolder).stop(1);
            ((CheckoutWebView) checkout.webViewHolder).load(2, "about:blank");
            ((CheckoutWebView) checkout.webViewHolder).load(1, "javascript: window.onpaymentcancel()");
        } else {
            CheckoutActivity.sendResult(checkout, "");
            checkout.finishCheckout();
        }
        // Cleared after both branches.
        checkout.cancelRequested = false;
    }
}
