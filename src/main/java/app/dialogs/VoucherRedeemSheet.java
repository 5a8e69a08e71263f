/*
 * Shows a bottom sheet where the user enters a voucher code and submits it, with a close icon.
 * onCreateView inflates the layout and checks it. onViewCreated creates the AppPreferences store
 * and wires the redeem button, the close icon and a text watcher that clears input errors.
 * RedeemCallback later calls setSubmitEnabled and reads dataSource. Those calls only work while
 * the binding exists, from onCreateView to onDestroyView.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.playdesitv.desitvserialapp.R;

import app.handlers.ActionClickListener;
import app.handlers.ClickDispatcher;
import bindings.RedeemVoucherDialogBinding;
import app.data.AppPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class VoucherRedeemSheet extends BottomSheetDialogFragment {
    public static final int Companion;
    public RedeemVoucherDialogBinding binding;
    /**
     * Created in onViewCreated. RedeemCallback throws if it is still unset when a successful reply
     * arrives.
     */
    public AppPreferences dataSource;

    static {
        Companion = 0;
    }

    /**
     * Enables or disables the redeem button and colours it to match: primary when true, lite_gray
     * when false. A null binding, as after onDestroyView, fails the not-null check with a
     * NullPointerException.
     */
    public final void setSubmitEnabled(boolean z) {
        RedeemVoucherDialogBinding voucherBinding = this.binding;
        Intrinsics.checkNotNull(voucherBinding);
        ((MaterialButton) voucherBinding.redeemButton).setEnabled(z);
        RedeemVoucherDialogBinding voucherBinding2 = this.binding;
        Intrinsics.checkNotNull(voucherBinding2);
        ((MaterialButton) voucherBinding2.redeemButton).setBackgroundColor(getResources().getColor(z ? R.color.primary : R.color.lite_gray));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is STYLE_NORMAL, with the BottomSheetDialog theme. It is applied before the
        // dialog is created.
        setStyle(0, R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = getLayoutInflater().inflate(R.layout.redeem_voucher_dialog, viewGroup, false);
        // Each lookup first records its id in viewId, so the exception below names whichever child
        // is absent.
        int viewId = R.id.btn_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_close);
        if (imageView != null) {
            viewId = R.id.btn_redeem;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_redeem);
            if (materialButton != null) {
                viewId = R.id.textView1;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView1);
                if (textView != null) {
                    viewId = R.id.voucher_code;
                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.voucher_code);
                    if (textInputEditText != null) {
                        viewId = R.id.voucher_code_layout;
                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.voucher_code_layout);
                        if (textInputLayout != null) {
                            LinearLayout linearLayout = (LinearLayout) inflate;
                            this.binding = new RedeemVoucherDialogBinding(linearLayout, imageView, materialButton, textView, textInputEditText, textInputLayout);
                            // The binding just built is read back only to return its root, the
                            // inflated LinearLayout.
                            RedeemVoucherDialogBinding voucherBinding = this.binding;
                            Intrinsics.checkNotNull(voucherBinding);
                            LinearLayout root = (LinearLayout) voucherBinding.root;
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            return root;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public void onDestroyView() {
        // After this, a late network reply that calls setSubmitEnabled fails its not-null check
        // instead of touching destroyed views.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = getContext();
        // getContext is non-null while the fragment is attached, as it is during onViewCreated.
        Intrinsics.checkNotNull(context);
        // A new AppPreferences is created each time the view is created.
        this.dataSource = new AppPreferences(context);
        RedeemVoucherDialogBinding voucherBinding = this.binding;
        // The redeem listener gets both the sheet and this binding, and the close listener gets
        // the sheet. The watcher is handed the binding directly rather than reading the field.
        Intrinsics.checkNotNull(voucherBinding);
        ((MaterialButton) voucherBinding.redeemButton).setOnClickListener(new ActionClickListener(this, voucherBinding));
        ((ImageView) voucherBinding.closeButton).setOnClickListener(new ClickDispatcher(this));
        ((TextInputEditText) voucherBinding.voucherCodeInput).addTextChangedListener(new VoucherTextWatcher(voucherBinding));
    }

    // Clears the voucher code error as soon as the text changes
    public static final class VoucherTextWatcher implements TextWatcher {
        /**
         * Kept even after the sheet sets its own binding field to null.
         */
        public final RedeemVoucherDialogBinding binding;

        public VoucherTextWatcher(RedeemVoucherDialogBinding binding) {
            this.binding = binding;
        }

        /**
         * Runs on every edit, so an error shown on the layout disappears as soon as the user
         * types. Disabling error mode also removes the error's space below the field.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Intrinsics.checkNotNullParameter(s, "s");
            ((TextInputLayout) binding.voucherCodeLayout).setError(null);
            ((TextInputLayout) binding.voucherCodeLayout).setErrorEnabled(false);
        }

        /**
         * Only the parameter's not-null check runs here and in beforeTextChanged.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            Intrinsics.checkNotNullParameter(editable, "editable");
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Intrinsics.checkNotNullParameter(s, "s");
        }
    }
}
