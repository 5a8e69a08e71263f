/*
 * Stores the update dialog's root and four child views as the caller hands them in; nothing is
 * looked up here.
 */
package data;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of app_updates_dialog (the update dialog): its name, close button, download button and
 * description.
 */
public final class AppUpdatesDialogBinding {
    public final RelativeLayout rootView;
    /**
     * The constructor takes a TextView, an ImageView and a MaterialButton, but these fields keep
     * only Object, so a reader must cast before using them.
     */
    public final Object appName;
    public final Object closeButton;
    public final Object downloadButton;
    public final Object description;

    public AppUpdatesDialogBinding(RelativeLayout rootView, TextView appName, ImageView closeButton,
                          MaterialButton downloadButton, TextView description) {
        this.rootView = rootView;
        this.appName = appName;
        this.closeButton = closeButton;
        this.downloadButton = downloadButton;
        this.description = description;
    }
}
