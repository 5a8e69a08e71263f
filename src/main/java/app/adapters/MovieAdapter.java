/*
 * Shows movie cards in a RecyclerView, each with a title, a poster, a premium badge and a progress
 * bar that stays until the poster loads or fails. When remainingCount is nonzero, the last card
 * becomes a separate view type whose label reads "+N more". CardClickListener reads the same count
 * and label to send that card to the full movie list instead of the details screen. setMovies
 * replaces both contents and count, and the adapter works on the list object it was given.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.threedsecure.FavouriteBinding;
import androidx.viewbinding.ViewBindings;
import com.pellenex.livecricketmatch.models.Movie;
import com.playdesitv.desitvserialapp.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public final class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.MovieViewHolder> {
    public final Context context;
    public final List<Movie> movies;
    /**
     * This is the number of movies beyond those held in the list; 0 means no "+N more" card.
     * setMovies updates it.
     */
    public int remainingCount;

    public static final class MovieViewHolder extends RecyclerView.ViewHolder {
        public final FavouriteBinding binding;

        public MovieViewHolder(FavouriteBinding binding) {
            super((CardView) binding.card);
            this.binding = binding;
        }

    }

    public MovieAdapter(Context context, List movieList, int remainingMovies, int defaultsMask) {
        // bit 4 of the mask means remainingMovies was left out and defaults to 0
        int count = (defaultsMask & 4) != 0 ? 0 : remainingMovies;
        this.context = context;
        this.movies = movieList;
        this.remainingCount = count;
    }

    public MovieAdapter(Context context, List<Movie> movieList, int remainingMovies) {
        this.context = context;
        this.movies = movieList;
        this.remainingCount = remainingMovies;
    }

    @Override
    public long getItemId(int i) {
        // The item id is the movie id widened to long.
        return ((long) this.movies.get(i).getId());
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 goes only to the last position, and only while remainingCount is nonzero. For
        // example, 6 movies with remainingCount 20 give type 1 at position 5 and type 0 elsewhere.
        // Holders are reused only within their type, so the label shown in onCreateViewHolder
        // stays with that slot.
        return (this.remainingCount == 0 || position != getItemCount() - 1) ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return this.movies.size();
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        Movie movie = this.movies.get(position);
        FavouriteBinding binding = holder.binding;
        ((TextView) binding.movieName).setText(movie.getTitle());
        RequestCreator creator = Picasso.get().load(movie.getPoster());
        creator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
        creator.placeholder(R.color.background);
        creator.error(R.color.background);
        // The callback hides this card's progress bar on success or on error, so the bar does not
        // remain after a failed load.
        creator.into((ImageView) binding.movieImage, new MoviePosterCallback(creator, binding));
        if (movie.isPremium()) {
            ((ImageView) binding.premiumContent).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) binding.premiumContent).setVisibility(View.GONE);
        }
        // The count is written only on a holder whose label was made visible at creation, which is
        // a type 1 holder. Other holders keep the label as the layout sets it.
        if (this.remainingCount != 0 && ((TextView) binding.remainingMovies).getVisibility() == 0) {
            ((TextView) binding.remainingMovies).setText("+" + this.remainingCount + " more");
        }
        ((CardView) binding.card).setOnClickListener(new CardClickListener(this, binding, movie));
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup viewGroup, int key) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_movie, viewGroup, false);
        // viewId follows each lookup in turn: image, name, premium badge, progress bar, then
        // remaining label. The exception names the first one that is missing.
        int viewId = R.id.movie_image;
        View view2 = ViewBindings.findChildViewById(view, R.id.movie_image);
        if (view2 != null) {
            ImageView setView = (ImageView) view2;
            viewId = R.id.movie_name;
            View view3 = ViewBindings.findChildViewById(view, R.id.movie_name);
            if (view3 != null) {
                TextView setView2 = (TextView) view3;
                viewId = R.id.premium_content;
                View view4 = ViewBindings.findChildViewById(view, R.id.premium_content);
                if (view4 != null) {
                    ImageView setView3 = (ImageView) view4;
                    viewId = R.id.progress_bar;
                    View view5 = ViewBindings.findChildViewById(view, R.id.progress_bar);
                    if (view5 != null) {
                        ProgressBar setView4 = (ProgressBar) view5;
                        viewId = R.id.remaining_movies;
                        View view6 = ViewBindings.findChildViewById(view, R.id.remaining_movies);
                        if (view6 != null) {
                            FavouriteBinding favouriteBinding = new FavouriteBinding((CardView) view, setView, setView2, setView3, setView4, (TextView) view6);
                            // key is the view type from getItemViewType; only type 1 shows its "+N
                            // more" label.
                            if (key == 1) {
                                ((TextView) favouriteBinding.remainingMovies).setVisibility(View.VISIBLE);
                            }
                            return new MovieViewHolder(favouriteBinding);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public final void setMovies(List<Movie> movieList, int remainingMovies) {
        this.remainingCount = remainingMovies;
        // An empty list keeps the current movies and only updates the count; a non-empty list
        // replaces them all. notifyDataSetChanged then rebinds every item, including the last
        // card's label.
        if (!movieList.isEmpty()) {
            this.movies.clear();
        }
        this.movies.addAll(movieList);
        notifyDataSetChanged();
    }
}
