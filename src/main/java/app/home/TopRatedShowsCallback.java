/*
 * Handles the top-rated shows answer for HomeFragment. On success it puts the shows into a
 * ShowAdapter on the binding's featuredList; on an HTTP error or a failure it shows a toast.
 * Either way it sets topRatedLoaded and asks the fragment to check whether all the lists have
 * answered.
 */
package app.home;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.livecricketmatch.models.ServerResponse;
import com.pellenex.livecricketmatch.models.Show;

import java.util.List;

import app.adapters.ShowAdapter;
import kotlin.collections.CollectionsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.binding.HomeScreenBinding;

/**
 * Fills featuredList from the shows response and reports topRatedLoaded to the fragment.
 */
public final class TopRatedShowsCallback implements Callback<ServerResponse> {
    public final HomeFragment fragment;

    public TopRatedShowsCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
        // requireContext() throws once the fragment is detached. The catch swallows that exception
        // and skips everything after it in the block.
        try {
            if (response.isSuccessful()) {
                ServerResponse body = response.body();
                List<Show> shows = body == null ? null : body.getShows();
                // A null body or list leaves the list's adapter as it was.
                if (shows != null) {
                    // The shows are copied into a new mutable list, so the adapter does not hold
                    // the response's list.
                    ShowAdapter m = new ShowAdapter(fragment.requireContext(), CollectionsKt.toMutableList(shows), 0, 4);
                    HomeScreenBinding homeScreenBinding = fragment.binding;
                    ((RecyclerView) homeScreenBinding.featuredList).setAdapter(m);
                }
            } else {
                Toast.makeText(fragment.getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
            // Set on HTTP errors too, so the screen can leave its loading state; a thrown
            // exception skips it.
            fragment.topRatedLoaded = true;
            fragment.showContentIfLoaded();
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailure(Call<ServerResponse> call, Throwable t) {
        // A failed request counts as answered too, as an HTTP error does.
        try {
            // An exception thrown here, by the toast or the fragment, leaves the flag unset.
            Toast.makeText(fragment.getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
            fragment.topRatedLoaded = true;
            fragment.showContentIfLoaded();
        } catch (Exception e) {
        }
    }
}
