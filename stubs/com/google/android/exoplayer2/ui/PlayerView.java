package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import core.Player;

/** Stand-in for the video engine's player view: draws no video; a tap shows or hides the controls. */
public class PlayerView extends FrameLayout {
    public final b_2 controller;
    public Player player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        controller = new b_2(context);
        // No video surface is added, unlike ExoPlayer's PlayerView; the controls are the only
        // child.
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setClickable(true);
    }

    /** Attaching a player shows the controls. */
    public void setPlayer(Player player) {
        this.player = player;
        if (player != null) {
            controller.show();
        }
    }

    public void setControllerVisibilityListener(b_2.e_2 listener) {
        controller.visibilityListener = listener;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (controller.getVisibility() == VISIBLE) {
            controller.m();
        } else {
            controller.show();
        }
        return true;
    }
}
