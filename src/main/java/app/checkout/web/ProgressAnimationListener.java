/*
 * Listens to the loading bar's growth animation and removes the bar view from its parent when the
 * animation ends; start and repeat do nothing.
 */
package app.checkout.web;

import android.view.animation.Animation;

/** Removes the loading bar once it has grown to full width. */
public final class ProgressAnimationListener implements Animation.AnimationListener {
    public final LoadingBar loadingBar;

    public ProgressAnimationListener(LoadingBar loadingBar) {
        this.loadingBar = loadingBar;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        loadingBar.parent.removeView(loadingBar.bar);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
