/*
 * A Picasso callback for a movie card's poster load. Whether the image arrives or the load fails,
 * it hides that card's progress bar, so the bar shows only while the request is pending.
 * MovieAdapter creates one per bind with that bind's request creator and card binding.
 */
package app.adapters;

import android.view.View;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;
import app.threedsecure.FavouriteBinding;
import com.squareup.picasso.RequestCreator;

public final class MoviePosterCallback implements Callback {
    public final RequestCreator creator;
    public final FavouriteBinding binding;

    public MoviePosterCallback(RequestCreator creator, FavouriteBinding favouriteBinding) {
        this.creator = creator;
        this.binding = favouriteBinding;
    }

    @Override
    public void onSuccess() {
        RequestCreator request = this.creator;
        ((ProgressBar) this.binding.progressBar).setVisibility(View.GONE);
    }

    /**
     * Failure ends the same way as success, and the error colour set by the adapter fills the
     * image.
     */
    @Override
    public void onError(Exception exc) {
        RequestCreator request = this.creator;
        ((ProgressBar) this.binding.progressBar).setVisibility(View.GONE);
    }
}
