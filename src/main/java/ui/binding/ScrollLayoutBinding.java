/*
 * Holds a scrolling layout's ScrollView root and nine RelativeLayout rows, itemOne to itemNine,
 * for direct access by callers; each field is final and set once in the constructor.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ScrollLayoutBinding {
    public final ScrollView rootView;
    public final RelativeLayout itemEight;
    public final RelativeLayout itemFive;
    public final RelativeLayout itemFour;
    public final RelativeLayout itemNine;

    public final RelativeLayout itemOne;

    public final RelativeLayout itemSeven;
    public final RelativeLayout itemSix;

    public final RelativeLayout itemThree;
    public final RelativeLayout itemTwo;

    /**
     * chatList and llCount are accepted but not stored, so that ImageView and TextView cannot be
     * reached through this binding; every other argument is kept in the field of the same name.
     */
    public ScrollLayoutBinding(ScrollView rootView, ImageView chatList, RelativeLayout itemOne,
                               RelativeLayout itemTwo, RelativeLayout itemThree, RelativeLayout itemFour,
                               RelativeLayout itemFive, RelativeLayout itemSix, RelativeLayout itemSeven,
                               RelativeLayout itemEight, RelativeLayout itemNine, TextView llCount) {
        this.rootView = rootView;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.itemSix = itemSix;
        this.itemSeven = itemSeven;
        this.itemEight = itemEight;
        this.itemNine = itemNine;
    }

}
