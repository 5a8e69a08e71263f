/*
 * Pairs the YouTube player's UI view with the helper that fades it; both are fixed at
 * construction.
 */
package app.ads2;

import android.view.View;

import fade.FadeViewHelper;

/** The YouTube screen's player UI and the helper that fades its controls. */
public final class PlayerScreen {
    public final View playerUi;
    public final FadeViewHelper fadeViewHelper;

    public PlayerScreen(View playerUi, FadeViewHelper fadeViewHelper) {
        this.playerUi = playerUi;
        this.fadeViewHelper = fadeViewHelper;
    }
}
