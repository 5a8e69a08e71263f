/*
 * Receives the episode-list response for ShowEpisodesActivity and fills its episodes RecyclerView.
 * A successful response with a show holding at least one video gets a VideoAdapter and a vertical
 * list layout; a non-success status or a failed request shows a toast and closes the activity.
 */
package app.handlers;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pellenex.livecricketmatch.ShowEpisodesActivity;
import com.pellenex.livecricketmatch.models.ServerResponse;
import com.pellenex.livecricketmatch.models.Show;

import app.adapters.VideoAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EpisodesCallback implements Callback<ServerResponse> {
    public final ShowEpisodesActivity activity;

    public EpisodesCallback(ShowEpisodesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
        if (response.isSuccessful()) {
            //start parsing the data received
            ServerResponse body = response.body();
            // A missing body leaves show null, which skips filling the list.
            Show show = body == null ? null : body.getShow();

            //if the show has episodes populate them into the list
            if ((show != null) && (!show.getVideo().isEmpty())) {
                VideoAdapter videoAdapter = new VideoAdapter(this.activity, show.getVideo(), show.getStorageType());
                // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal,
                // non-reversed order.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity, 1, false);
                this.activity.binding.recyclerViewEpisodes.setLayoutManager(linearLayoutManager);
                this.activity.binding.recyclerViewEpisodes.setAdapter(videoAdapter);
            }
        } else {
            Toast.makeText(activity,"Error occurred while getting shows episodes...",Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

    @Override
    public void onFailure(Call<ServerResponse> call, Throwable t) {
        // A failed request closes the screen after the toast, as a non-success status does.
        Toast.makeText(activity,"Error occurred while getting shows episodes...",Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
