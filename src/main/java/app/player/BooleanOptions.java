/*
 * Declares chainable setters for player on/off options, each returning a BooleanOptions so several
 * settings can be applied in one expression.
 */
package app.player;

public interface BooleanOptions {
    BooleanOptions setFullscreenEnabled(boolean enabled);

    BooleanOptions setControlsVisible(boolean visible);

    BooleanOptions setProgressVisible(boolean visible);

    BooleanOptions setSeekEnabled(boolean enabled);

    BooleanOptions setTimeBarVisible(boolean visible);

    BooleanOptions setAutoHide(boolean autoHide);

}
