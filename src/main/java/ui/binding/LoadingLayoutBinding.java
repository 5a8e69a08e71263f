/*
 * Holds the views of a screen for one of two layouts. Only titleText is typed, since it is a
 * TextView in both. Every other field is Object and gets a different view class from each
 * constructor, so callers must check its type before casting.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.agrawalsuneet.dotsloader.loaders.TashieLoader;
import com.agrawalsuneet.dotsloader.loaders.TrailingCircularDotsLoader;
import com.dx.dxloadingbutton.lib.LoadingButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

// Binds either of two layouts; the Object fields hold different view types depending on the constructor
public final class LoadingLayoutBinding {
    /**
     * A ConstraintLayout from the first constructor and a RelativeLayout from the second.
     */
    public final Object rootView;
    /**
     * A plain View or a TashieLoader, depending on the constructor.
     */
    public final Object divider;
    public final Object footerView;
    public final Object header;
    public final TextView titleText;
    public final Object captionText;
    public final Object errorText;
    public final Object subtitleText;
    public final Object loadingButton;
    public final Object emailInput;
    public final Object emailLayout;
    public final Object passwordInput;
    public final Object passwordLayout;

    /**
     * Here loadingButton is a LoadingButton, and the email and password fields are
     * TextInputEditText and TextInputLayout views. captionText, errorText and subtitleText are
     * TextViews, while header, divider and footerView are plain Views. All thirteen fields are
     * assigned.
     */
    public LoadingLayoutBinding(ConstraintLayout rootView, View header, TextView titleText, TextView subtitleText, LoadingButton loadingButton, View divider, TextView captionText, View footerView, TextInputEditText emailInput, TextInputLayout emailLayout, TextInputEditText passwordInput, TextInputLayout passwordLayout, TextView errorText) {
        this.rootView = rootView;
        this.header = header;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.loadingButton = loadingButton;
        this.divider = divider;
        this.captionText = captionText;
        this.footerView = footerView;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.errorText = errorText;
    }

    /**
     * Here loadingButton is a
     * LinearLayout, emailInput a RelativeLayout, errorText a RecyclerView, passwordInput an
     * ImageView, passwordLayout an EditText and subtitleText a TrailingCircularDotsLoader. A cast
     * based on the field name fails with ClassCastException.
     */
    public LoadingLayoutBinding(RelativeLayout rootView, ImageView header, TashieLoader divider,
                                LinearLayout footerView, TextView titleText, TrailingCircularDotsLoader subtitleText,
                                RelativeLayout captionText, RecyclerView errorText, LinearLayout loadingButton,
                                RelativeLayout emailInput, ImageView passwordInput, LinearLayout emailLayout,
                                EditText passwordLayout) {
        // Also assigns all thirteen fields, but its parameter order differs from the first
        // constructor and from the field order, so positional arguments must follow this
        // signature. Here header is an ImageView, divider a TashieLoader, footerView a
        // LinearLayout and captionText a RelativeLayout.
        this.rootView = rootView;
        this.header = header;
        this.divider = divider;
        this.footerView = footerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.errorText = errorText;
        this.loadingButton = loadingButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
    }

}
