/*
 * Handles taps on movie and show cards from MovieAdapter and ShowAdapter. The constructor used
 * sets kind, and onClick casts the stored adapter, binding and item back according to it. A tap
 * opens the item's details screen, passing its id, title, poster, banner and premium flag as
 * extras. The exception is the card carrying a visible "+N more" label: it opens the favourites
 * screen and tells it which list to show. The adapter's context starts the activity, and its
 * remainingCount together with the label's visibility decides which path is taken.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.items.ShowItemBinding;
import app.threedsecure.FavouriteBinding;
import com.pellenex.livecricketmatch.FavouriteActivity;
import com.pellenex.livecricketmatch.MovieDetailsActivity;
import com.pellenex.livecricketmatch.ShowDetailsActivity;
import com.pellenex.livecricketmatch.models.Movie;
import com.pellenex.livecricketmatch.models.Show;

public final class CardClickListener implements View.OnClickListener {

    // 0 for a movie card, 1 for a show card
    public final int kind;

    /**
     * These are stored untyped so one class can hold either adapter. onClick casts them by kind,
     * so the constructor's kind must match these three objects.
     */
    public final Object adapter;
    public final Object binding;
    public final Object item;

    /**
     * For a movie card, kind 0 pairs a MovieAdapter with that card's FavouriteBinding.
     */
    public CardClickListener(MovieAdapter movieAdapter, FavouriteBinding favouriteBinding, Movie movie) {
        this.kind = 0;
        this.adapter = movieAdapter;
        this.binding = favouriteBinding;
        this.item = movie;
    }



    /**
     * For a show card, kind is 1. Any kind other than 0 falls into the show branch of onClick.
     */
    public CardClickListener(ShowAdapter showAdapter, ShowItemBinding showItemBinding, Show show) {
        this.kind = 1;
        this.adapter = showAdapter;
        this.binding = showItemBinding;
        this.item = show;
    }

    @Override
    public final void onClick(View v) {
        String preName;
        switch (this.kind) {
            case 0:
                Movie movie = (Movie) this.item;
                FavouriteBinding movieBinding = (FavouriteBinding) this.binding;
                MovieAdapter movieAdapter = (MovieAdapter) this.adapter;
                // The details screen opens unless the adapter still has remaining items and this
                // card's label is showing. For example, with remainingCount 12, the last card with
                // its label visible goes to the favourites list instead.
                if (movieAdapter.remainingCount == 0 || ((TextView) movieBinding.remainingMovies).getVisibility() != View.VISIBLE) {
                    Intent intent = new Intent(movieAdapter.context, MovieDetailsActivity.class);
                    intent.putExtra("MOVIE_ID", movie.getId());
                    intent.putExtra("MOVIE_TITLE", movie.getTitle());
                    intent.putExtra("MOVIE_POSTER", movie.getPoster());
                    intent.putExtra("MOVIE_BANNER", movie.getBanner());
                    intent.putExtra("PREMIER_MOVIE", movie.isPremium());
                    movieAdapter.context.startActivity(intent);
                    preName = movieAdapter.context.getClass().getSimpleName();
                    String className = MovieDetailsActivity.class.getSimpleName();
                    // When the tap came from a details screen, that screen is finished after the
                    // new one starts. The back stack then holds one details screen rather than a
                    // chain of them.
                    if (preName.equals(className)) {
                        MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) movieAdapter.context;
                        movieDetailsActivity.finish();
                        return;
                    }
                    return;
                }
                Intent remainingMoviesIntent = new Intent(movieAdapter.context, FavouriteActivity.class);
                // "Movies" tells the favourites screen which content to list; the show branch
                // sends "Shows".
                remainingMoviesIntent.putExtra("DISPLAY_CONTENT", "Movies");
                movieAdapter.context.startActivity(remainingMoviesIntent);
                return;
            default:
                Show show = (Show) this.item;
                ShowItemBinding showBinding = (ShowItemBinding) this.binding;
                ShowAdapter showAdapter = (ShowAdapter) this.adapter;
                if (showAdapter.remainingCount == 0 || ((TextView) showBinding.remainingShows).getVisibility() != View.VISIBLE) {
                    Intent intent2 = new Intent(showAdapter.context, ShowDetailsActivity.class);
                    intent2.putExtra("SHOW_ID", show.getId());
                    intent2.putExtra("SHOW_TITLE", show.getTitle());
                    intent2.putExtra("SHOW_POSTER", show.getPoster());
                    intent2.putExtra("SHOW_BANNER", show.getBanner());
                    intent2.putExtra("PREMIER_SHOW", show.isPremium());
                    showAdapter.context.startActivity(intent2);
                    preName = showAdapter.context.getClass().getSimpleName();
                    String className2 = ShowDetailsActivity.class.getSimpleName();
                    if (preName.equals(className2)) {
                        ShowDetailsActivity showDetailsActivity = (ShowDetailsActivity) showAdapter.context;
                        showDetailsActivity.finish();
                        return;
                    }
                    return;
                }
                Intent shows = new Intent(showAdapter.context, FavouriteActivity.class);
                shows.putExtra("DISPLAY_CONTENT", "Shows");
                showAdapter.context.startActivity(shows);
                return;
        }
    }

}
