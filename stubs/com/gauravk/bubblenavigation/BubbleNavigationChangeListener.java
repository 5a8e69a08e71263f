package com.gauravk.bubblenavigation;

import android.view.View;

/**
 * Stand-in for the bubble-navigation widget's listener: told the tab chosen.
 */
public interface BubbleNavigationChangeListener {
    void onNavigationChanged(View view, int position);
}
