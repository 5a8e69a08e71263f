/*
 * On each frame, sets o's alpha from l and the animated fraction, and passes RippleHelper a radius
 * that grows with that fraction, then redraws.
 */
package loadingbutton.listeners

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener

import com.dx.dxloadingbutton.lib.LoadingButton

class AlphaRippleListener(val button: LoadingButton) : AnimatorUpdateListener {


    override fun onAnimationUpdate(animation: ValueAnimator) {
        val percent = animation.animatedValue as Float

        // With l at 1 and percent 0.5, alpha is (255 × 0.5) = 127 after truncation.
        button.o.alpha = (255 * button.l * percent).toInt()

        RippleHelper.applyRadius(button.n, (2 + 4 * percent) * button.a)

        button.invalidate()
    }
}
