/*
 * Retrofit callback that fills MovieDetailsActivity with one movie's details. On success it stores
 * the movie on the activity, enables the section3 button, and sets the genre name, rating,
 * duration and description. A non-success status shows a toast and closes the activity. Exceptions
 * thrown along the way are swallowed, and a network failure changes nothing.
 */
package app.handlers;

import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.data.dao.GenreDao;

import com.pellenex.livecricketmatch.MovieDetailsActivity;
import com.pellenex.livecricketmatch.models.Movie;
import com.pellenex.livecricketmatch.models.ServerResponse;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MovieDetailsCallback implements Callback<ServerResponse>{
    public final MovieDetailsActivity activity;

    public MovieDetailsCallback(MovieDetailsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        try{
            if (response.isSuccessful()) {
                // A null body, or a body without a movie, leaves the screen as it was.
                Movie movie = response.body() == null ? null : response.body().getMovie();
                if (movie != null) {
                    activity.movie = movie;

                    ((Button) activity.binding.section3).setEnabled(true);

                    // The genre name comes from a local GenreDao lookup by the movie's genre ID,
                    // not from the response.
                    activity.binding.priceText.setText(((GenreDao) activity.dataSource.genreDao).getGenreName(movie.getGenreId()));
                    ((TextView) activity.binding.sliderView).setText(String.valueOf(movie.getRatings()));
                    activity.binding.ratingText.setText(movie.getDuration());
                    activity.binding.subtitleText.setText(movie.getDescription());
                }
            } else {
                Toast.makeText(activity, "Error occurred while getting movie details...", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        }catch(Exception e){}
    }
    /**
     * Only checks its arguments, so the screen keeps whatever it showed before.
     */
    @Override
    public void onFailure(Call<ServerResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
    }
}
