package app.handlers;

import android.view.View;

import com.pellenex.livecricketmatch.MoviePlayerActivity;

/**
 * Close button of several screens. The constructor used fixes kind, and onClick casts owner back
 * to that constructor's parameter type.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickDispatcher(MoviePlayerActivity activity) {
        this.kind = 0;
        this.owner = activity;
    }

    // Kind 1, the voucher sheet (dismiss), comes with that sheet.

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                // Closes the player
                ((MoviePlayerActivity) this.owner).finish();
                break;
            default:
                break;
        }
    }
}
