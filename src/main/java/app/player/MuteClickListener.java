/*
 * Toggles the controller's fade helper: if the helper reports visible it fades to 0.0, otherwise
 * to 1.0. The tapped view is not used, and the decision reads the helper's current visible flag at
 * click time.
 */
package app.player;

import android.view.View;

import fade.FadeViewHelper;

public final class MuteClickListener implements View.OnClickListener {
    public final PlayerController controller;
    public MuteClickListener(PlayerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View it) {
        PlayerController controller = this.controller;
        FadeViewHelper fadeViewHelper = controller.fadeViewHelper;
        fadeViewHelper.fadeTo(fadeViewHelper.visible ? 0.0f : 1.0f);
    }
}
