package loadingbutton.listeners

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.graphics.Matrix
import android.graphics.Path

import com.dx.dxloadingbutton.lib.LoadingButton

class PathScaleListener(val button: LoadingButton, val matrix: Matrix, val height: Int) : AnimatorUpdateListener {
    /** The mark as it was when the animation began; each frame scales this copy. */
    private val source = Path(button.E)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val percent = animation.animatedValue as Float
        // Pivot uses integer halves, so a width of 101 pivots at 50.
        matrix.setScale(percent, percent, (button.width / 2).toFloat(), (height / 2).toFloat())
        // E is rebuilt from the unscaled mark each frame, so the scales do not compound.
        source.transform(matrix, button.E!!)
        button.invalidate()
    }
}
