/*
 * Animates a view's layout width frame by frame.
 */
package app.checkout.web;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** Grows the bar's width from its current width to the target width in pixels. */
public final class ProgressAnimation extends Animation {
    public final View bar;
    public final int startWidth;
    public final int targetWidth;

    public ProgressAnimation(View bar, int targetWidth) {
        this.bar = bar;
        // The start width is taken once, when the animation is built.
        this.startWidth = bar.getLayoutParams().width;
        this.targetWidth = targetWidth;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The width is linear in the interpolated time: from 100 to 500 pixels, time 0.5 gives 100
        // + 400 × 0.5 = 300.
        bar.getLayoutParams().width = (int) (startWidth + (targetWidth - startWidth) * interpolatedTime);
        bar.requestLayout();
    }
}
