/*
 * Callback the payment sheet uses to report the chosen method name.
 */
package app.ads2;

/** Host of the payment methods sheet: gets the chosen method, "braintree" or "razorpay". */
public interface TokenListener {
    void onPaymentMethodSelected(String paymentMethod);
}
