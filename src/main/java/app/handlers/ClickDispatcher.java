/*
 * Routes close buttons: each constructor records which screen owns the button, and onClick
 * finishes the player activity or dismisses the voucher sheet to match.
 */
package app.handlers;

import android.view.View;

import com.pellenex.livecricketmatch.MoviePlayerActivity;

import app.dialogs.VoucherRedeemSheet;

/**
 * Close button of several screens. The constructor used fixes kind, and onClick casts owner back
 * to that constructor's parameter type.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * 0 for the player and 1 for the voucher sheet; only the constructors set it.
     */
    public final int kind;
    public final Object owner;

    public ClickDispatcher(MoviePlayerActivity activity) {
        this.kind = 0;
        this.owner = activity;
    }

    public ClickDispatcher(VoucherRedeemSheet sheet) {
        this.kind = 1;
        this.owner = sheet;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                // Closes the player
                ((MoviePlayerActivity) this.owner).finish();
                break;
            case 1:
                // Closes the voucher sheet
                ((VoucherRedeemSheet) this.owner).dismiss();
                break;
            default:
                break;
        }
    }
}
