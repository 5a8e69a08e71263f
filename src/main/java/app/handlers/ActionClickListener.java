package app.handlers;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ads2.ApiClient;
import app.dialogs.RedeemCallback;
import app.dialogs.VoucherRedeemSheet;
import bindings.RedeemVoucherDialogBinding;

/** One click listener for two screens; kind says which: 1 redeems the voucher code on the voucher sheet. */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public ActionClickListener(VoucherRedeemSheet sheet, RedeemVoucherDialogBinding binding) {
        this.kind = 1;
        this.owner = sheet;
        this.target = binding;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            VoucherRedeemSheet sheet = (VoucherRedeemSheet) owner;
            RedeemVoucherDialogBinding binding = (RedeemVoucherDialogBinding) target;
            String code = String.valueOf(((TextInputEditText) binding.voucherCodeInput).getText()).trim();
            // An empty code is refused on the field and nothing is sent.
            if (code.isEmpty()) {
                ((TextInputLayout) binding.voucherCodeLayout).setError("Please enter the voucher code");
                return;
            }
            sheet.setSubmitEnabled(false);
            ApiClient.signedIn(sheet.requireContext()).redeemVoucher(code).enqueue(new RedeemCallback(sheet));
        }
    }
}
