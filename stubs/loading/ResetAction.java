package loading;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.dx.dxloadingbutton.lib.LoadingButton;

import loadingbutton.listeners.IndexIntListener;

/**
 * Part of the loading-button stand-in (see LoadingButton): run when a mark has been taken away,
 * it drops the mark and grows the circle of the given height back to the full button, idle again.
 */
public final class ResetAction implements Runnable {
    public final LoadingButton button;
    public final Matrix matrix;
    public final int height;

    public ResetAction(LoadingButton button, Matrix matrix, int height) {
        this.button = button;
        this.matrix = matrix;
        this.height = height;
    }

    @Override
    public void run() {
        matrix.reset();
        button.E = null;
        button.f = 0;
        ValueAnimator grow = ValueAnimator.ofInt(height, button.getWidth());
        grow.setDuration(300L);
        grow.addUpdateListener(new IndexIntListener(button));
        grow.start();
    }
}
