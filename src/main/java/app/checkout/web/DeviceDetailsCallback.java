/*
 * Hands device details to the checkout page: onResult calls the web view's load with a javascript
 * URL invoking window.getDeviceDetails on the JSON text.
 */
package app.checkout.web;

import org.json.JSONObject;

public class DeviceDetailsCallback implements DeviceDetailsListener {
    public final CheckoutActivity checkout;

    public DeviceDetailsCallback(CheckoutActivity checkoutActivity) {
        checkout = checkoutActivity;
    }

    @Override
    public void onResult(JSONObject details) {
        ((CheckoutWebView) checkout.webViewHolder).load(1, String.format( "javascript: window.getDeviceDetails(%s)", details.toString() ));
    }
}
