package app.ads2

import android.app.Activity
import android.view.View

// mode 0 closes the hosting activity, any other mode toggles the fading of the player controls
class ClickHandler(val owner: PlayerScreen, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) = when (mode) {
        // Context must be an Activity, else the cast throws.
        0 -> (owner.playerUi.context as Activity).finish()
        else -> {
            val fadeViewHelper = owner.fadeViewHelper
            // Hide visible controls, else show them.
            fadeViewHelper.fadeTo(if (fadeViewHelper.visible) 0.0f else 1.0f)
        }
    }

}
