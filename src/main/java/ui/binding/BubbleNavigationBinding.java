/*
 * Holds references to the views of a bubble bottom-navigation layout, so callers can reach them
 * without looking them up.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gauravk.bubblenavigation.BubbleNavigationConstraintView;
import com.gauravk.bubblenavigation.BubbleToggleView;

public final class BubbleNavigationBinding {
    public final ConstraintLayout rootView;

    public final LinearLayout bubbleNavigation;
    public final BubbleNavigationConstraintView bottomNavigation;
    public final FrameLayout home;

    /**
     * The five BubbleToggleView menu icons are accepted but not stored, so only the root, the
     * LinearLayout, the navigation view and the home FrameLayout can be reached through this
     * binding.
     */
    public BubbleNavigationBinding(ConstraintLayout rootView, BubbleToggleView shopMenuIcon,
                                   BubbleToggleView freeMenuIcon, BubbleToggleView espMenuIcon,
                                   BubbleToggleView catMenuIcon, BubbleToggleView homeMenuIcon,
                                   LinearLayout bubbleNavigation, BubbleNavigationConstraintView bottomNavigation,
                                   FrameLayout home) {
        this.rootView = rootView;
        this.bubbleNavigation = bubbleNavigation;
        this.bottomNavigation = bottomNavigation;
        this.home = home;
    }

}
