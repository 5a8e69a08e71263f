/*
 * Reads the method chosen on the sheet through a shared reference, so it sees the latest choice at
 * tap time.
 */
package app.adapters;

import android.view.View;
import android.widget.Toast;

import app.dialogs.PaymentMethodsSheet;
import kotlin.jvm.internal.Ref;

/** Checkout on the payment methods sheet: hands the chosen method to the host; no choice is refused. */
public final class CheckoutClickListener implements View.OnClickListener {
    public final Ref.ObjectRef<String> paymentMethod;
    public final PaymentMethodsSheet sheet;

    public CheckoutClickListener(Ref.ObjectRef<String> paymentMethod, PaymentMethodsSheet sheet) {
        this.paymentMethod = paymentMethod;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        // element must not be null. An empty string means nothing was chosen, and the sheet stays
        // open after the toast.
        if (paymentMethod.element.isEmpty()) {
            Toast.makeText(sheet.requireContext(), "Please select a payment method", Toast.LENGTH_SHORT).show();
            return;
        }
        if (sheet.listener != null) {
            sheet.listener.onPaymentMethodSelected(paymentMethod.element);
        }
        // The sheet closes even when no host listener is set.
        sheet.dismiss();
    }
}
