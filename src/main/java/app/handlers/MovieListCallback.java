/*
 * Retrofit callback that shows a list of movies in MovieDetailsActivity or, when there are none,
 * an empty-state text. A non-empty list is copied into a mutable list for a MovieAdapter set on
 * mainList, and the list is then made visible. For an empty or null list, a non-success status or
 * a failed call, the loader is hidden and titleText is shown instead. Exceptions thrown while
 * handling a response are swallowed.
 */
package app.handlers;

import android.view.View;

import com.agrawalsuneet.dotsloader.loaders.TashieLoader;
import com.pellenex.livecricketmatch.MovieDetailsActivity;
import com.pellenex.livecricketmatch.models.Movie;
import com.pellenex.livecricketmatch.models.ServerResponse;

import java.util.List;

import app.adapters.MovieAdapter;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MovieListCallback implements Callback<ServerResponse> {
    public final MovieDetailsActivity activity;

    public MovieListCallback(MovieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        try {
            if (response.isSuccessful()) {
                List<Movie> movies = response.body() == null ? null : response.body().getMovies();
                // A null body, a null list and an empty list are all treated as empty.
                boolean isEmpty = movies == null || movies.isEmpty();

                if (!isEmpty) {
                    // toMutableList copies the response list, so the adapter holds its own list.
                    MovieAdapter adapter = new MovieAdapter(activity, CollectionsKt.toMutableList(movies), 0, 4);
                    activity.binding.mainList.setAdapter(adapter);

                    ((TashieLoader) activity.binding.recentList).setVisibility(View.GONE);
                    // The list is made visible only after its adapter is set and the loader is
                    // hidden.
                    activity.binding.mainList.setVisibility(View.VISIBLE);
                } else {
                    ((TashieLoader) activity.binding.recentList).setVisibility(View.GONE);
                    activity.binding.titleText.setVisibility(View.VISIBLE);
                }
            } else {
                ((TashieLoader) activity.binding.recentList).setVisibility(View.GONE);
                activity.binding.titleText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }
    /**
     * A network failure ends the same way as an error response: loader hidden, empty-state text
     * shown.
     */
    @Override
    public void onFailure(Call<ServerResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        ((TashieLoader) activity.binding.recentList).setVisibility(View.GONE);
        activity.binding.titleText.setVisibility(View.VISIBLE);
    }
}
