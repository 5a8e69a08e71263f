/*
 * Looks up the show details screen's views from a root that is already inflated. These are the
 * title, banner and favourite button, the category, rating, duration and description lines, and
 * two lists with their progress and empty-state views. The root itself is not kept.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.playdesitv.desitvserialapp.R;

/** Views of activity_show_details. */
public final class ActivityShowDetailsBinding {
    public final TextView title;
    public final ImageView banner;
    public final ImageView favouriteButton;
    public final View bannerProgress;
    public final TextView tvTopShowCategory;
    public final TextView tvTopShowRating;
    public final TextView tvShowDuration;
    public final TextView tvShowDescription;
    /**
     * Two separate RecyclerViews, one for the show's videos and the next for more shows; each
     * needs its own adapter and layout manager before it shows anything.
     */
    public final RecyclerView recyclerViewShowVideos;
    public final RecyclerView recyclerViewMoreShows;
    public final View viewAllVideos;
    public final View noVideosView;
    public final View moreShowsProgress;
    public final View noMoreShowsView;

    /**
     * Each generic findViewById result is cast to its field's type on assignment. A layout view of
     * another type fails here with ClassCastException, while an absent id just leaves the field
     * null.
     */
    public ActivityShowDetailsBinding(View root) {
        title = root.findViewById(R.id.title_text);
        banner = root.findViewById(R.id.banner_image);
        favouriteButton = root.findViewById(R.id.favourite_button);
        bannerProgress = root.findViewById(R.id.banner_progress);
        tvTopShowCategory = root.findViewById(R.id.tv_top_show_category);
        tvTopShowRating = root.findViewById(R.id.tv_top_show_rating);
        tvShowDuration = root.findViewById(R.id.tv_show_duration);
        tvShowDescription = root.findViewById(R.id.tv_show_description);
        recyclerViewShowVideos = root.findViewById(R.id.recycler_view_show_videos);
        recyclerViewMoreShows = root.findViewById(R.id.recycler_view_more_shows);
        viewAllVideos = root.findViewById(R.id.view_all_videos);
        noVideosView = root.findViewById(R.id.no_videos_view);
        moreShowsProgress = root.findViewById(R.id.more_shows_progress);
        noMoreShowsView = root.findViewById(R.id.no_more_shows_view);
    }
}
