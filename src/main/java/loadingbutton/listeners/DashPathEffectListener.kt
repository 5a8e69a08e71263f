/*
 * On each frame, replaces r's path effect with dash intervals G whose phase falls from F toward
 * zero as the animated fraction rises, then redraws.
 */
package loadingbutton.listeners

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.graphics.DashPathEffect

import com.dx.dxloadingbutton.lib.LoadingButton

class DashPathEffectListener(val button: LoadingButton) : AnimatorUpdateListener {


    override fun onAnimationUpdate(animation: ValueAnimator) {
        val percent = animation.animatedValue as Float


        // Phase is F × (1 − percent); with F = 100 and percent 0.25 the phase is 75.
        val pathEffect = DashPathEffect(button.G, button.F - percent * button.F)
        button.r.pathEffect = pathEffect
        button.invalidate()
    }
}
