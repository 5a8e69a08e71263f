/*
 * Toggles playback from the controller's isPlaying flag, calling pause on its player when the flag
 * is true and play when it is false. The flag itself is not updated here.
 */
package app.player;

import android.view.View;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final PlayerController controller;

    public PlayPauseClickListener(PlayerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View it) {
        PlayerController controller = this.controller;
        if (controller.isPlaying) {
            controller.player.pause();
        } else {
            controller.player.play();
        }
    }
}
