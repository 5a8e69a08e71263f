/*
 * On each frame, sets W to the button's width scaled by the animated fraction and passes
 * RippleHelper a radius of (2 + 4 × fraction) × a.
 */
package loadingbutton.listeners

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener

import com.dx.dxloadingbutton.lib.LoadingButton

class WidthUpdateListener(val button: LoadingButton) : AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val percent = animation.animatedValue as Float

        RippleHelper.applyRadius(button.n, (2 + 4 * percent) * button.a)
        // At fraction 0.5 on a 400-pixel-wide button, W becomes 200.
        button.W = button.width * percent

        button.invalidate()
    }
}
