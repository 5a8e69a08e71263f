package loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Part of the loading-button stand-in (see LoadingButton): runs its action when the animation
 * ends.
 */
public final class EndListener extends AnimatorListenerAdapter {
    public final ResetAction action;

    public EndListener(ResetAction action) {
        this.action = action;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        action.run();
    }
}
