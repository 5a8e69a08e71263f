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
    public final Object rootView;
    public final Object scrollView;
    public final Object sliderView;

    public final Object section1;
    public final Object section2;
    public final Object section3;
    /**
     * Not final, because the second constructor never assigns it and it stays null there. The same
     * holds for headerView.
     */
    public Object section4;
    public final Object toolbar;



    /**
     * mainList, loader and the TextView fields have the same type under both constructors. The
     * Object fields differ.
     */
    public final RecyclerView mainList;
    public final Object categoryList;
    public final Object trendingList;
    public final Object featuredList;

    public final Object recentList;
    public final TrailingCircularDotsLoader loader;
    public final TextView priceText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView countText;
    public Object headerView;

    public final TextView ratingText;

    /**
     * RelativeLayout layout. The list fields and toolbar are RecyclerViews, sliderView is a
     * SliderView and scrollView is a NestedScrollView. titleText receives bindingResult and
     * countText receives the titleText argument.
     */
    public HomeScreenBinding(RelativeLayout rootView, TextView bindingResult, TextView priceText,
                             TextView subtitleText, TextView categoryText, TextView titleText, NestedScrollView scrollView,
                             View headerView, View scann, View profileIcon, View filterIcon, View tutorialsIcon,
                             SliderView subcategoryTitle, TrailingCircularDotsLoader qnaIcon, RecyclerView mainList,
                             RecyclerView categoryList, RecyclerView trendingList, RecyclerView featuredList,
                             RecyclerView recentList, RecyclerView toolbar) {
        this.rootView = rootView;
        this.titleText = bindingResult;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.ratingText = categoryText;
        this.countText = titleText;
        this.scrollView = scrollView;
        this.headerView = headerView;
        this.section1 = scann;
        this.section2 = profileIcon;
        this.section3 = filterIcon;
        this.section4 = tutorialsIcon;
        this.sliderView = subcategoryTitle;
        this.loader = qnaIcon;
        this.mainList = mainList;
        this.categoryList = categoryList;
        this.trendingList = trendingList;
        this.featuredList = featuredList;
        this.recentList = recentList;
        this.toolbar = toolbar;
    }

    /**
     * ConstraintLayout layout, where fields are mapped by position, not name. scrollView is a
     * LinearLayout, section1 and section2 are ProgressBars and section3 is a Button. sliderView is
     * a TextView, and categoryList, trendingList and featuredList are ImageViews. recentList is a
     * TashieLoader, mainList the RecyclerView and toolbar a Toolbar.
     */
    public HomeScreenBinding(ConstraintLayout rootView1, LinearLayout priceText, ProgressBar section1,
                             Button section2, CardView ratingText, TextView section3, ProgressBar titleText,
                             ImageView subtitleText, TextView countText, TextView ratingText1,
                             LinearLayout loader, TextView scrollView, TextView bindingResult,
                             ImageView priceText1, TextView subtitleText1, ImageView titleText1,
                             TrailingCircularDotsLoader bindingResult1, TashieLoader priceText2, RecyclerView headerView,
                             Toolbar toolbar) {
        this.rootView = rootView1;
        this.scrollView = priceText;
        this.section1 = section1;
        this.section3 = section2;
        this.titleText = section3;
        this.section2 = titleText;
        this.categoryList = subtitleText;
        this.priceText = countText;
        this.subtitleText = ratingText1;
        this.ratingText = scrollView;
        this.countText = bindingResult;
        this.trendingList = priceText1;
        this.sliderView = subtitleText1;
        this.featuredList = titleText1;
        this.loader = bindingResult1;
        this.recentList = priceText2;
        this.mainList = headerView;
        this.toolbar = toolbar;
    }

}
