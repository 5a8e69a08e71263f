/*
 * Copies the animator's current integer into x on every frame and asks the button to redraw.
 */
package loadingbutton.listeners

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener

import com.dx.dxloadingbutton.lib.LoadingButton

class IndexIntListener(val button: LoadingButton) : AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast requires an integer animator such as ValueAnimator.ofInt; a float animator
        // throws ClassCastException here.
        button.x = animation.animatedValue as Int
        button.invalidate()
    }
}
