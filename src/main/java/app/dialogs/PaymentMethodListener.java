/*
 * Records which payment radio button is checked into a holder that it shares with the checkout
 * listener, so that the checkout listener reads the user's latest choice when it runs.
 */
package app.dialogs;

import android.widget.RadioGroup;

import com.playdesitv.desitvserialapp.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PaymentMethodListener implements RadioGroup.OnCheckedChangeListener {
    public final Ref.ObjectRef<String> paymentMethod;

    public PaymentMethodListener(Ref.ObjectRef<String> valueRef) {
        this.paymentMethod = valueRef;
    }

    /**
     * Maps the checked id to a fixed key, one for rb_paypal and one for rb_razorpay. Any other id
     * leaves the holder as it was, which is empty until a known button is checked.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        Ref.ObjectRef<String> paymentMethod = this.paymentMethod;
        int companion = PaymentMethodsSheet.Companion;
        Intrinsics.checkNotNullParameter(paymentMethod, "$paymentMethod");
        if (checkedId != R.id.rb_paypal) {
            if (checkedId == R.id.rb_razorpay) {
                paymentMethod.element = "razorpay";
            }
        } else {
            paymentMethod.element = "braintree";
        }
    }
}
