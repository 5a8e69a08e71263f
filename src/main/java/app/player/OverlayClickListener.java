/*
 * Passes a click on to the controller's overlayListener, handing it the controller's overlayView
 * rather than the view that was actually tapped.
 */
package app.player;

import android.view.View;

public final class OverlayClickListener implements View.OnClickListener {
    public final PlayerController controller;

    public OverlayClickListener(PlayerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View it) {
        PlayerController controller = this.controller;
        controller.overlayListener.onClick(controller.overlayView);
    }
}
