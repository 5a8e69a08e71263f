/*
 * Shows a bottom sheet with two payment-method radio buttons, a checkout button and a close icon.
 * onCreateView inflates the layout and checks that each required child exists. onViewCreated then
 * wires the radio group and the checkout button to one shared value holder: the group writes the
 * chosen key and checkout reads it. The host context becomes the TokenListener in onAttach. Both
 * it and the binding are cleared in onDestroyView, so they are only usable between attach and view
 * destruction.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.playdesitv.desitvserialapp.R;

import app.adapters.CheckoutClickListener;
import app.handlers.SheetCloseListener;
import app.ads2.TokenListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import ui.binding.QuizOptionsBinding;

public final class PaymentMethodsSheet extends BottomSheetDialogFragment {
    public static final int Companion;
    public QuizOptionsBinding binding;
    /**
     * Set only when the attaching context implements TokenListener; otherwise it stays null.
     */
    public TokenListener listener;

    static {
        Companion = 0;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A context that is not a TokenListener makes the cast throw ClassCastException, which is
        // caught here and leaves listener null, so code reading it has to expect null.
        try {
            this.listener = (TokenListener) context;
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL, with the BottomSheetDialog theme. It has to be
        // set here in onCreate, before the dialog is built.
        setStyle(0, R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = getLayoutInflater().inflate(R.layout.payment_methods_dialog, viewGroup, false);
        // viewId moves to each child's id just before that child is looked up. If any lookup
        // returns null, the exception below then names that exact child.
        int viewId = R.id.btn_checkout;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_checkout);
        if (materialButton != null) {
            viewId = R.id.btn_close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_close);
            if (imageView != null) {
                viewId = R.id.rb_paypal;
                RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rb_paypal);
                if (radioButton != null) {
                    viewId = R.id.rb_razorpay;
                    RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.rb_razorpay);
                    if (radioButton2 != null) {
                        viewId = R.id.rg_payment_methods;
                        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate, R.id.rg_payment_methods);
                        if (radioGroup != null) {
                            viewId = R.id.textView1;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView1);
                            if (textView != null) {
                                // The inflated root is a LinearLayout, and it becomes the
                                // binding's root alongside the six checked children.
                                LinearLayout linearLayout = (LinearLayout) inflate;
                                this.binding = new QuizOptionsBinding(linearLayout, materialButton, imageView, radioButton, radioButton2, radioGroup, textView);
                                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
                                return linearLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a child lookup failed. For example, a layout lacking rb_razorpay
        // reports that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding and the host reference here keeps neither alive after the view is
        // gone. A later use of binding would fail its not-null check.
        this.binding = null;
        this.listener = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        QuizOptionsBinding quizOptionsBinding = this.binding;
        Intrinsics.checkNotNull(quizOptionsBinding);
        // A single holder is shared by both listeners. It stays empty until the user checks a
        // known button, so checkout clicked first sees the empty value.
        Ref.ObjectRef paymentMethod = new Ref.ObjectRef();
        paymentMethod.element = "";
        ((RadioGroup) quizOptionsBinding.radgroup).setOnCheckedChangeListener(new PaymentMethodListener(paymentMethod));
        quizOptionsBinding.btnSubmit.setOnClickListener(new CheckoutClickListener(paymentMethod, this));
        quizOptionsBinding.imgQuestion.setOnClickListener(new SheetCloseListener(this));
    }
}
