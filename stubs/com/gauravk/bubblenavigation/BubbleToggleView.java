package com.gauravk.bubblenavigation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for a tab of the bubble-navigation widget (com.gauravk.bubblenavigation), which no
 * registry serves: a label that its BubbleNavigationConstraintView marks active (activated, fully
 * opaque) or not.
 */
public class BubbleToggleView extends AppCompatTextView {
    public BubbleToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        // Only opacity marks the tab here; the library grows a bubble and shows the title.
        setAlpha(activated ? 1f : 0.5f);
    }
}
