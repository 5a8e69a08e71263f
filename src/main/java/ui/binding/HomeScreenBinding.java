/*
 * Holds the views of a home screen for one of two layouts, one rooted in a RelativeLayout and one
 * in a ConstraintLayout. Each constructor puts a different view class into the fields typed
 * Object. Callers must test with instanceof before casting, because a cast chosen from the field
 * name alone can throw ClassCastException. The typed fields (the text views, loader and mainList)
 * have the same class in both layouts.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.agrawalsuneet.dotsloader.loaders.TashieLoader;
import com.agrawalsuneet.dotsloader.loaders.TrailingCircularDotsLoader;
import com.smarteist.autoimageslider.SliderView;

// Binds either of two layouts; the Object fields hold different view types depending on the constructor
public final class HomeScreenBinding {
    /**
     * A RelativeLayout from the first constructor and a ConstraintLayout from the second.
     */
    public final Object rootView;
    public final Object scrollView;
    public final Object sliderView;

    /**
     * Plain Views when built by the first constructor.
     */
    public final Object section1;
    public final Object section2;
    public final Object section3;
    /**
     * Not final because the second constructor never assigns it, which Java allows only for
     * non-final fields, so it stays null there.
     */
    public Object section4;
    public final Object toolbar;



    /**
     * The only list field that is a RecyclerView in both layouts, so it can be used without a type
     * check.
     */
    public final RecyclerView mainList;
    public final Object categoryList;
    public final Object trendingList;
    public final Object featuredList;

    /**
     * A RecyclerView from the first constructor but a TashieLoader from the second, so list code
     * must check its type first.
     */
    public final Object recentList;
    public final TrailingCircularDotsLoader loader;
    public final TextView priceText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView countText;
    /**
     * Like section4, a plain View from the first constructor and null from the second.
     */
    public Object headerView;

    public final TextView ratingText;

    /**
     * RelativeLayout layout. The list fields and toolbar are RecyclerViews, sliderView is a
     * SliderView and scrollView is a NestedScrollView.
     */
    public HomeScreenBinding(RelativeLayout rootView, TextView titleText, TextView priceText,
                             TextView subtitleText, TextView ratingText, TextView countText, NestedScrollView scrollView,
                             View headerView, View section1, View section2, View section3, View section4,
                             SliderView sliderView, TrailingCircularDotsLoader loader, RecyclerView mainList,
                             RecyclerView categoryList, RecyclerView trendingList, RecyclerView featuredList,
                             RecyclerView recentList, RecyclerView toolbar) {
        // Stores every argument, including headerView and section4, which the other constructor
        // leaves null.
        this.rootView = rootView;
        this.titleText = titleText;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.ratingText = ratingText;
        this.countText = countText;
        this.scrollView = scrollView;
        this.headerView = headerView;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.section4 = section4;
        this.sliderView = sliderView;
        this.loader = loader;
        this.mainList = mainList;
        this.categoryList = categoryList;
        this.trendingList = trendingList;
        this.featuredList = featuredList;
        this.recentList = recentList;
        this.toolbar = toolbar;
    }

    /**
     * ConstraintLayout layout; card and layout are not kept. scrollView is a
     * LinearLayout, section1 and section2 are ProgressBars and section3 is a Button. sliderView is
     * a TextView, and categoryList, trendingList and featuredList are ImageViews. recentList is a
     * TashieLoader, mainList the RecyclerView and toolbar a Toolbar.
     */
    public HomeScreenBinding(ConstraintLayout rootView, LinearLayout scrollView, ProgressBar section1,
                             Button section3, CardView card, TextView titleText, ProgressBar section2,
                             ImageView categoryList, TextView priceText, TextView subtitleText,
                             LinearLayout layout, TextView ratingText, TextView countText,
                             ImageView trendingList, TextView sliderView, ImageView featuredList,
                             TrailingCircularDotsLoader loader, TashieLoader recentList, RecyclerView mainList,
                             Toolbar toolbar) {
        // The card and layout arguments are dropped, and headerView and section4 stay null, so
        // code written for the first layout must null-check them when this constructor was used.
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.section1 = section1;
        this.section3 = section3;
        this.titleText = titleText;
        this.section2 = section2;
        this.categoryList = categoryList;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.ratingText = ratingText;
        this.countText = countText;
        this.trendingList = trendingList;
        this.sliderView = sliderView;
        this.featuredList = featuredList;
        this.loader = loader;
        this.recentList = recentList;
        this.mainList = mainList;
        this.toolbar = toolbar;
    }

}
