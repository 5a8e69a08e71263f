/*
 * Receives a list of shows for ShowDetailsActivity's more-shows section and ends its loading
 * state. Each outcome hides the progress indicator. A successful, non-empty list goes into a
 * ShowAdapter in recyclerViewMoreShows; an empty or missing list, a non-success status or a failed
 * request reveals the no-more-shows view instead.
 */
package app.handlers;

import android.view.View;

import com.pellenex.livecricketmatch.ShowDetailsActivity;
import com.pellenex.livecricketmatch.models.ServerResponse;

import app.adapters.ShowAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.collections.CollectionsKt;

import java.util.Collection;

public final class ShowListCallback implements Callback<ServerResponse> {

    public final ShowDetailsActivity activity;

    public ShowListCallback(ShowDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
        // Exceptions raised while handling the response are caught and dropped.
        try {
            //start processing data from server if response is success
            if (response.isSuccessful()) {
                ServerResponse serverResponse = response.body();
                // A null body is treated the same as an empty list.
                Collection list = serverResponse == null ? null : serverResponse.getShows();
                //if data is not empty set it to recycler view else show the empty view
                if (!(list == null || list.isEmpty())) {
                    // The adapter gets a mutable copy of the list made with toMutableList.
                    ShowAdapter showAdapter = new ShowAdapter(activity, CollectionsKt.toMutableList(list), 0, 4);
                    activity.binding.recyclerViewMoreShows.setAdapter(showAdapter);
                    activity.binding.moreShowsProgress.setVisibility(View.GONE);
                    activity.binding.recyclerViewMoreShows.setVisibility(View.VISIBLE);
                } else {
                    // Empty lists fall back to the same view as errors, so the user sees no
                    // difference between the two.
                    activity.binding.moreShowsProgress.setVisibility(View.GONE);
                    activity.binding.noMoreShowsView.setVisibility(View.VISIBLE);
                }
            } else {
                activity.binding.moreShowsProgress.setVisibility(View.GONE);
                activity.binding.noMoreShowsView.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
        }
    }

    //if request failed hide the progress and show the empty view
    @Override
    public void onFailure(Call<ServerResponse> call, Throwable t) {
        activity.binding.moreShowsProgress.setVisibility(View.GONE);
        activity.binding.noMoreShowsView.setVisibility(View.VISIBLE);
    }
}
