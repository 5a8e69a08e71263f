/*
 * Handles the answer to a shows request. When the request succeeds with a non-null shows list, it
 * puts a ShowAdapter on the fragment's recentList. An HTTP error or a failed call shows a toast
 * instead. Unless an exception is thrown, each path sets the fragment's upcomingLoaded flag and
 * then runs its showContentIfLoaded check.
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
 * Fills recentList from the shows response and reports upcomingLoaded to the fragment.
 */
public final class UpcomingShowsCallback implements Callback<ServerResponse> {
    /**
     * The callback reads binding from this fragment and writes its upcomingLoaded flag.
     */
    public final HomeFragment fragment;
    public UpcomingShowsCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
        try{
            if(response.isSuccessful()){
                ServerResponse body = response.body();
                // A null body gives null shows, so no adapter is set, but the request still counts
                // as loaded below.
                List<Show> shows = body==null ? null : body.getShows();
                if(shows != null){
                    // requireContext throws if the fragment has no context; the catch then skips
                    // the flag update below.
                    ShowAdapter m = new ShowAdapter(this.fragment.requireContext(),CollectionsKt.toMutableList(shows),0,4);
                    HomeScreenBinding homeScreenBinding = this.fragment.binding;
                    ((RecyclerView)homeScreenBinding.recentList).setAdapter(m);
                }
            }else{
                Toast.makeText(this.fragment.getContext(),"Something went wrong!", Toast.LENGTH_SHORT).show();
            }
            // The flag is set before the check so that the check sees this request as answered.
            this.fragment.upcomingLoaded = true;
            this.fragment.showContentIfLoaded();
        }catch(Exception c){
        }
    }

    @Override
    public void onFailure(Call<ServerResponse> call, Throwable t) {
        // A failed request counts as answered too, as an HTTP error does.
        try {
            Toast.makeText(this.fragment.getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
            this.fragment.upcomingLoaded = true;
            this.fragment.showContentIfLoaded();
        } catch (Exception e) {
        }
    }
}
