/*
 * Tells the checkout page whether a permission was granted by loading a javascript call to
 * otpPermissionCallback with a JSON object such as {"granted":true}.
 */
package app.checkout.web;

import org.json.JSONObject;

public class OtpPermissionCallback implements Runnable {
    public final CheckoutActivity checkout;
    public final boolean granted;

    public OtpPermissionCallback(CheckoutActivity checkoutActivity, boolean granted) {
        checkout = checkoutActivity;
        this.granted = granted;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("granted", granted);
            ((CheckoutWebView) checkout.webViewHolder).load(1, String.format( "javascript: otpPermissionCallback(%s)", jsonObject.toString() ));
        } catch (Exception e) {
            // Failures go to c_2.f with a warning string rather than out of run.
            com.razorpay.c_2.f(e, "warning", e.getLocalizedMessage());
        }
    }
}
