/*
 * Holds one PaymentMethodsSheet and dismisses it when the view it is set on is clicked.
 */
package app.handlers;

import android.view.View;

import app.dialogs.PaymentMethodsSheet;

/** Closes the payment methods sheet. */
public final class SheetCloseListener implements View.OnClickListener {
    public final PaymentMethodsSheet sheet;

    public SheetCloseListener(PaymentMethodsSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.dismiss();
    }
}
