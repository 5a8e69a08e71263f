/*
 * Handles the answer to HomeFragment's movies request. On success it puts the movies into a
 * MovieAdapter on the fragment's binding; on an HTTP error or a failure it shows a toast. Either
 * way it marks the movies list answered and asks the fragment whether to reveal its content.
 */
package app.home;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.livecricketmatch.models.Movie;
import com.pellenex.livecricketmatch.models.ServerResponse;

import java.util.List;

import app.adapters.MovieAdapter;
import kotlin.collections.CollectionsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.binding.HomeScreenBinding;

/**
 * Fills the toolbar view, cast to RecyclerView, from the movies response and reports moviesLoaded.
 */
public final class MoviesCallback implements Callback<ServerResponse> {
    public final HomeFragment fragment;

    public MoviesCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
        // Any exception, such as requireContext() throwing after the fragment is detached, is
        // swallowed, and moviesLoaded is then left unset.
        try {
            if (response.isSuccessful()) {
                ServerResponse body = response.body();
                List<Movie> movies = body == null ? null : body.getMovies();
                // Without movies the view keeps its old adapter, but the flag is still set below.
                if (movies != null) {
                    // toMutableList copies the movies into a new list, so the adapter does not
                    // share the response's list.
                    MovieAdapter m = new MovieAdapter(fragment.requireContext(), CollectionsKt.toMutableList(movies), 0, 4);
                    HomeScreenBinding homeScreenBinding = fragment.binding;
                    ((RecyclerView) homeScreenBinding.toolbar).setAdapter(m);
                }
            } else {
                // A non-2xx answer keeps the list as it was but still counts as answered.
                Toast.makeText(fragment.getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
            }

            // Set before the call to showContentIfLoaded so that check sees this list as done.
            fragment.moviesLoaded = true;
            fragment.showContentIfLoaded();
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailure(Call<ServerResponse> call, Throwable t) {
        // A failed request counts as answered too, as an HTTP error does.
        try {
            Toast.makeText(fragment.getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
            fragment.moviesLoaded = true;
            fragment.showContentIfLoaded();
        } catch (Exception e) {
        }
    }
}
