/*
 * Passes a click on to the controller's forwardListener, handing it the controller's forwardButton
 * rather than the view that was actually tapped.
 */
package app.player;

import android.view.View;

public final class ForwardClickListener implements View.OnClickListener {
    public final PlayerController controller;

    public ForwardClickListener(PlayerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View it) {
        PlayerController controller = this.controller;
        controller.forwardListener.onClick(controller.forwardButton);
    }
}
