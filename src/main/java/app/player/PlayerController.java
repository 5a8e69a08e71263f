/*
 * Ties the player's state to its on-screen controls. The constructor finds the control views and
 * hands this controller to each button's click listener. The player then calls onStateChanged with
 * the playing flag and position, which updates the button icon, the time text and the time bar.
 * The setters each return this so calls can be chained, and each switches a single control or the
 * window's fullscreen flag.
 */
package app.player;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.playdesitv.desitvserialapp.R;

import java.util.Locale;

import fade.FadeViewHelper;
import models.PlayerVideo;
import player.PlayerListener;

/**
 * Controls of the YouTube screen: play/pause, mute (fades the controls), forward and overlay
 * buttons, the position and the time bar. It follows the player's state as its listener; the
 * screen sets what forward and overlay do.
 */
public final class PlayerController implements BooleanOptions, PlayerVideo {
    public final PlayerListener player;
    public final View controls;
    public final FadeViewHelper fadeViewHelper;
    public final ImageView playPauseButton;
    public final View forwardButton;
    public final View overlayView;
    public final TextView position;
    public final SeekBar timeBar;
    public View.OnClickListener forwardListener;
    public View.OnClickListener overlayListener;
    public boolean isPlaying;
    public boolean autoHide;
    public float currentSecond;

    public PlayerController(PlayerListener player, View controls, FadeViewHelper fadeViewHelper) {
        this.player = player;
        this.controls = controls;
        this.fadeViewHelper = fadeViewHelper;
        playPauseButton = controls.findViewById(R.id.playPause);
        forwardButton = controls.findViewById(R.id.forward);
        overlayView = controls.findViewById(R.id.overlay);
        position = controls.findViewById(R.id.position);
        timeBar = controls.findViewById(R.id.timeBar);
        playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        controls.findViewById(R.id.mute).setOnClickListener(new MuteClickListener(this));
        forwardButton.setOnClickListener(new ForwardClickListener(this));
        overlayView.setOnClickListener(new OverlayClickListener(this));
    }

    @Override
    public final void onStateChanged(boolean playing, float second) {
        isPlaying = playing;
        currentSecond = second;
        playPauseButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        int seconds = (int) second;
        // Shows whole seconds as m:ss with Locale.ROOT digits, so 125.7 s becomes 125 and shows
        // "2:05".
        position.setText(String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60));
        // The bar's progress is in whole seconds, 125 in that example.
        timeBar.setProgress(seconds);
        // With auto-hide, the controls fade out 3 s after playback starts
        if (playing && autoHide) {
            // Each playing update posts its own fade to 0 after 3000 ms. None is cancelled, so the
            // fade runs even if playback has paused since.
            controls.postDelayed(() -> fadeViewHelper.fadeTo(0.0f), 3000L);
        }
    }

    @Override
    public final BooleanOptions setFullscreenEnabled(boolean enabled) {
        // Needs controls to carry an Activity context, since the context is cast to Activity to
        // reach the window.
        if (enabled) {
            ((Activity) controls.getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            ((Activity) controls.getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        return this;
    }

    @Override
    public final BooleanOptions setControlsVisible(boolean visible) {
        controls.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    @Override
    public final BooleanOptions setProgressVisible(boolean visible) {
        // Hides only the position text; the time bar has its own setter.
        position.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    @Override
    public final BooleanOptions setSeekEnabled(boolean enabled) {
        // Switches seeking off on the forward button and the time bar together.
        forwardButton.setEnabled(enabled);
        timeBar.setEnabled(enabled);
        return this;
    }

    @Override
    public final BooleanOptions setTimeBarVisible(boolean visible) {
        timeBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    @Override
    public final BooleanOptions setAutoHide(boolean autoHide) {
        // Read on the next playing update; a fade already posted still runs.
        this.autoHide = autoHide;
        return this;
    }
}
