/*
 * Built for each slider page with the adapter and that page's movie; a tap starts
 * MovieDetailsActivity from the adapter's context.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.pellenex.livecricketmatch.MovieDetailsActivity;
import com.pellenex.livecricketmatch.models.Movie;

/** Opens the details of the movie on a slider page, with the extras a movie card sends. */
public final class SliderClickListener implements View.OnClickListener {
    public final LatestMovieSliderAdapter adapter;
    public final Movie movie;

    public SliderClickListener(LatestMovieSliderAdapter adapter, Movie movie) {
        this.adapter = adapter;
        this.movie = movie;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, MovieDetailsActivity.class);
        // The id, title, both images and the premium flag all go as extras, the same set for every
        // slider page, and the adapter's context is read at tap time.
        intent.putExtra("MOVIE_ID", movie.getId());
        intent.putExtra("MOVIE_TITLE", movie.getTitle());
        intent.putExtra("MOVIE_POSTER", movie.getPoster());
        intent.putExtra("MOVIE_BANNER", movie.getBanner());
        intent.putExtra("PREMIER_MOVIE", movie.isPremium());
        adapter.context.startActivity(intent);
    }
}
