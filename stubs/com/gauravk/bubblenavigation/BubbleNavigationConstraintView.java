package com.gauravk.bubblenavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Stand-in for the bubble-navigation bar (com.gauravk.bubblenavigation), which no registry serves:
 * its BubbleToggleView children are the tabs, in layout order; a tap makes that tab the active one
 * and tells the listener.
 */
public class BubbleNavigationConstraintView extends ConstraintLayout {
    private BubbleNavigationChangeListener listener;

    public BubbleNavigationConstraintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigationChangeListener(BubbleNavigationChangeListener listener) {
        this.listener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            int position = i;
            getChildAt(i).setOnClickListener(view -> {
                setCurrentActiveItem(position);
                this.listener.onNavigationChanged(view, position);
            });
        }
    }

    public void setCurrentActiveItem(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setActivated(i == position);
        }
    }
}
