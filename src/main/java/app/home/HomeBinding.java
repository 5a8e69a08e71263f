/*
 * Holds the three views of one slider page as Object, so users cast them back to their view types.
 */
package app.home;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of slider_layout, one page of the latest-movies slider. */
public final class HomeBinding {
    public final Object container;
    public final Object poster;
    public final Object title;

    public HomeBinding(RelativeLayout container, ImageView poster, TextView title) {
        this.container = container;
        this.poster = poster;
        this.title = title;
    }
}
