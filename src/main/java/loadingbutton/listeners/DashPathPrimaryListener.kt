/*
 * On each frame, gives r a new DashPathEffect with intervals T and a phase of S shrunk by the
 * animated fraction, then redraws the button.
 */
package loadingbutton.listeners

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.graphics.DashPathEffect

import com.dx.dxloadingbutton.lib.LoadingButton

class DashPathPrimaryListener(val button: LoadingButton) :
        AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val percent = animation.animatedValue as Float

        // With S = 80 and percent 0.5, the phase is 40; at percent 1 it reaches 0.
        button.r.pathEffect =
                DashPathEffect(button.T, (button.S - percent * button.S))
        button.invalidate()
    }
}
