/*
 * Passes each visibility value it receives straight to the close image in MoviePlayerActivity's
 * binding.
 */
package app.handlers;

import android.widget.ImageView;

import com.pellenex.livecricketmatch.MoviePlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerControlsVisibilityListener implements com.google.android.exoplayer2.ui.b_2.e_2 {
    public final MoviePlayerActivity activity;

    public PlayerControlsVisibilityListener(MoviePlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * The int is passed unchanged to setVisibility, so it must be one of View.VISIBLE, INVISIBLE
     * or GONE.
     */
    @Override
    public final void l(int visibility) {
        MoviePlayerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The overlay image follows the visibility of the player controls
        ((ImageView) activity.binding.close).setVisibility(visibility);
    }
}
