package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.playdesitv.desitvserialapp.R;

/**
 * Stand-in for the video engine's playback controls: inflates the app's controls layout, shows
 * for o0 ms then hides, and tells its visibility listener of each change.
 */
public class b_2 extends FrameLayout {
    /** How long the controls stay shown, in milliseconds. */
    public static int o0 = 5000;
    public e_2 visibilityListener;
    private final Runnable hideAction = this::m;

    public b_2(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.movie_player_controls, this);
    }

    public void show() {
        setVisibility(VISIBLE);
        if (visibilityListener != null) {
            visibilityListener.l(VISIBLE);
        }
        removeCallbacks(hideAction);
        postDelayed(hideAction, o0);
    }

    /** Hides the controls. */
    public void m() {
        removeCallbacks(hideAction);
        setVisibility(GONE);
        if (visibilityListener != null) {
            visibilityListener.l(GONE);
        }
    }

    /** Told the controls' new visibility. */
    public interface e_2 {
        void l(int visibility);
    }
}
