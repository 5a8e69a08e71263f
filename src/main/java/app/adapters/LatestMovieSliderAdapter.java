/*
 * Feeds a slider with the latest movies. Each page shows a movie's title over its banner image,
 * and tapping the page hands the movie to a SliderClickListener. Pages are built by inflating the
 * slider layout and binding its image and name views by id. The list given to the constructor is
 * read directly for the count and for each position.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellenex.livecricketmatch.models.Movie;
import com.playdesitv.desitvserialapp.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import app.home.HomeBinding;
import app.slider.SliderAdapter;
import androidx.viewbinding.ViewBindings;

public final class LatestMovieSliderAdapter extends SliderAdapter {
    public final Context context;
    /**
     * The list is kept by reference, not copied. getCount and bindViewHolder reflect any later
     * change the caller makes to it.
     */
    public final List<Movie> movies;

    public final class SliderViewHolder extends SliderAdapter.ViewHolder {
        public final HomeBinding binding;

        public SliderViewHolder(HomeBinding binding) {
            super((RelativeLayout) binding.container);
            this.binding = binding;
        }
    }

    public LatestMovieSliderAdapter(Context context, List<Movie> latestMoviesList) {
        this.context = context;
        this.movies = latestMoviesList;
    }

    @Override
    public int getCount() {
        return this.movies.size();
    }

    @Override
    public void bindViewHolder(SliderAdapter.ViewHolder viewHolder, int position) {
        SliderViewHolder holder = (SliderViewHolder) viewHolder;
        Movie movie = this.movies.get(position);
        HomeBinding binding = holder.binding;
        ((TextView) binding.title).setText(movie.getTitle());
        RequestCreator creator = Picasso.get().load(movie.getBanner());
        // Banners are neither read from nor kept in Picasso's memory cache. The background colour
        // fills the view while loading and on failure.
        creator.memoryPolicy(MemoryPolicy.NO_STORE, MemoryPolicy.NO_CACHE);
        creator.placeholder(R.color.background);
        creator.error(R.color.background);
        // No load callback is attached here; success and failure only change the image.
        creator.into((ImageView) binding.poster, null);
        ((RelativeLayout) binding.container).setOnClickListener(new SliderClickListener(this, movie));
    }

    @Override
    public SliderAdapter.ViewHolder createViewHolder(ViewGroup viewGroup) {
        // The view is inflated without attaching to the parent.
        View view = LayoutInflater.from(this.context).inflate(R.layout.slider_layout, viewGroup, false);
        // viewId follows each lookup, so the exception names the first required child that is
        // missing. The layout's root must be a RelativeLayout, because it is cast to one.
        int viewId = R.id.movie_image;
        View view2 = ViewBindings.findChildViewById(view, R.id.movie_image);
        if (view2 != null) {
            ImageView setView = (ImageView) view2;
            viewId = R.id.movie_name;
            View view3 = ViewBindings.findChildViewById(view, R.id.movie_name);
            if (view3 != null) {
                TextView setView2 = (TextView) view3;
                HomeBinding homeBinding = new HomeBinding((RelativeLayout) view, setView, setView2);
                return new SliderViewHolder(homeBinding);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

}
