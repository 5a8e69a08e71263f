/*
 * Receives the show-details response for ShowDetailsActivity and writes category, rating, duration
 * and description into its views. It then shows at most seven of the show's videos in a
 * RecyclerView and decides whether the view-all control and the no-videos view appear. A
 * non-success status or a failed request shows a toast and finishes the activity, while a
 * successful response without a show changes nothing.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.livecricketmatch.ShowDetailsActivity;
import com.pellenex.livecricketmatch.models.ServerResponse;
import com.pellenex.livecricketmatch.models.Show;

import app.adapters.VideoAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.collections.CollectionsKt;

public final class ShowDetailsCallback implements Callback<ServerResponse> {
    public final ShowDetailsActivity activity;

    public ShowDetailsCallback(ShowDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
        // Any exception thrown while reading the response or filling views is caught and dropped,
        // leaving the views set before it as they were.
        try {
            //Code for getting show details starts
            //if response is success start getting data from server
            if (response.isSuccessful()) {
                Show show;
                ServerResponse serverResponse = response.body();
                //if the show exists setting data to views
                if (((show = serverResponse == null ? null : serverResponse.getShow()) != null)){
                    //reference to the activity
                    ShowDetailsActivity activity = this.activity;
                    // Initializing required variables
                    TextView tvTopShowCategory = activity.binding.tvTopShowCategory;
                    TextView tvTopShowRating = activity.binding.tvTopShowRating;
                    TextView tvShowDuration = activity.binding.tvShowDuration;
                    TextView tvShowDescription = activity.binding.tvShowDescription;
                    RecyclerView recyclerViewShowVideos = activity.binding.recyclerViewShowVideos;
                    VideoAdapter videoAdapter;
                    //setting data to views
                    tvTopShowCategory.setText(show.getCatId());
                    // The rating goes through String.valueOf, so its text form is what appears.
                    tvTopShowRating.setText(String.valueOf(show.getRatings()));
                    tvShowDuration.setText(show.getDuration());
                    tvShowDescription.setText(show.getDescription());

                    //if latest episodes exist setting them to respected list
                    if (show.getVideo() != null && !show.getVideo().isEmpty()) {
                        // limit is the smaller of the video count and 7: 10 videos give 7, and 4
                        // videos give 4.
                        int limit = (show.getVideo().size() <= 7) ? show.getVideo().size() : 7;
                        // Only the first limit videos reach the adapter, along with the show's
                        // storage type and premium flag.
                        videoAdapter = new VideoAdapter(activity, CollectionsKt.take(show.getVideo(), limit), show.getStorageType(), true, show.isPremium());
                        recyclerViewShowVideos.setAdapter(videoAdapter);
                        // View-all stays visible only when there are more videos than the seven
                        // shown, for example 8 or more.
                        if (show.getVideo().size() <= 7)
                            activity.binding.viewAllVideos.setVisibility(View.GONE);
                    } else {
                        // With a null or empty video list, both the list and view-all are hidden
                        // and the no-videos view takes their place.
                        activity.binding.viewAllVideos.setVisibility(View.GONE);
                        activity.binding.recyclerViewShowVideos.setVisibility(View.GONE);
                        activity.binding.noVideosView.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                Toast.makeText(activity,"Error occurred while getting shows details...",Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void onFailure(Call<ServerResponse> call, Throwable t) {
        // A failed request closes the screen after the toast, as a non-success status does.
        Toast.makeText(activity,"Error occurred while getting shows details...",Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
