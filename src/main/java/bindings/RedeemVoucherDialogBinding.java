/*
 * Holds the views of the redeem-voucher dialog for its owner; the constructor takes concrete
 * widget types but stores all of them except the title as Object.
 */
package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Binds redeem_voucher_dialog: close and redeem buttons, title, and the voucher code field. */
public final class RedeemVoucherDialogBinding {
    /**
     * Typed as Object, so callers must cast back, for example to MaterialButton before setting a
     * click listener; only title keeps its TextView type.
     */
    public final Object root;
    public final Object closeButton;
    public final Object redeemButton;
    public final TextView title;
    public final Object voucherCodeInput;
    public final Object voucherCodeLayout;

    /**
     * Each argument is stored as given; nothing here checks for null.
     */
    public RedeemVoucherDialogBinding(LinearLayout root, ImageView closeButton, MaterialButton redeemButton,
                                      TextView title, TextInputEditText voucherCodeInput,
                                      TextInputLayout voucherCodeLayout) {
        this.root = root;
        this.closeButton = closeButton;
        this.redeemButton = redeemButton;
        this.title = title;
        this.voucherCodeInput = voucherCodeInput;
        this.voucherCodeLayout = voucherCodeLayout;
    }
}
