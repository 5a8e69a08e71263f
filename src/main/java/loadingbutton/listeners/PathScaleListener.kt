package loadingbutton.listeners

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.graphics.Matrix

import com.dx.dxloadingbutton.lib.LoadingButton

class PathScaleListener(val button: LoadingButton, val matrix: Matrix, val height: Int) : AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val percent = animation.animatedValue as Float
        // Pivot uses integer halves, so a width of 101 pivots at 50.
        matrix.setScale(percent, percent, (button.width / 2).toFloat(), (height / 2).toFloat())
        // transform changes E in place, so each frame's scale compounds on the previous one.
        button.E!!.transform(matrix)
        button.invalidate()
    }
}
