package app.checkout.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the Razorpay checkout screen (billing is not rebuilt): it holds the checkout web
 * views and loads no payment page. It answers unpaid (RESULT_CANCELED) unless a caller sends a
 * payment id through sendResult.
 */
public class CheckoutActivity extends Activity {
    public Object webViewHolder;
    public boolean cancelRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webViewHolder = new CheckoutWebView(this);
        setResult(RESULT_CANCELED);
    }

    public static void sendResult(CheckoutActivity checkout, String paymentId) {
        if (paymentId.isEmpty()) {
            checkout.setResult(RESULT_CANCELED);
        } else {
            checkout.setResult(RESULT_OK, new Intent().putExtra("nonce", paymentId));
        }
    }

    public void finishCheckout() {
        finish();
    }
}
