/*
 * Runs the home tab. onCreateView inflates and binds the layout, and onViewCreated sets up the
 * lists and sends five requests. Three callbacks fill the lists, and each sets its own loaded flag
 * before calling showContentIfLoaded, which swaps the loader for the scroll view only once all
 * three flags are set. The slider and genre requests update the screen and storage on their own
 * and never touch the flags.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.livecricketmatch.models.ServerResponse;
import com.playdesitv.desitvserialapp.R;
import com.smarteist.autoimageslider.SliderView;

import app.adapters.LatestMovieSliderAdapter;
import app.ads2.ApiService;
import app.data.AppPreferences;
import app.util.Api;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.binding.HomeScreenBinding;

/**
 * Home tab: the latest-movies slider and three lists (movies, top-rated shows, upcoming shows).
 * The loader shows until the three lists have answered.
 */
public final class HomeFragment extends Fragment {
    public HomeScreenBinding binding;
    /**
     * Each starts false and is set true by its list's callback, whether the answer was a success,
     * an HTTP error or a failure.
     */
    public boolean moviesLoaded;
    public boolean topRatedLoaded;
    public boolean upcomingLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        // The binding is built by position. The null slots stay empty, so any code reading those
        // fields gets null, and the views used later are cast back from Object.
        binding = new HomeScreenBinding((RelativeLayout) root, root.findViewById(R.id.movies_title),
                root.findViewById(R.id.top_rated_title), root.findViewById(R.id.upcoming_title), null, null,
                root.findViewById(R.id.scroll_view), root.findViewById(R.id.search_bar), null, null, null, null,
                root.findViewById(R.id.slider_view), root.findViewById(R.id.loader), null, null, null,
                root.findViewById(R.id.top_rated_list), root.findViewById(R.id.upcoming_list), root.findViewById(R.id.movies_list));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // These three fields hold the lists the callbacks fill. Each gets a horizontal
        // LinearLayoutManager before any adapter arrives.
        for (Object list : new Object[] {binding.toolbar, binding.featuredList, binding.recentList}) {
            ((RecyclerView) list).setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        }
        // The search screen takes this tab's place until Back.
        ((View) binding.headerView).setOnClickListener(v -> getParentFragmentManager().beginTransaction()
                .replace(((View) requireView().getParent()).getId(), new SearchFragment())
                .addToBackStack(null).commit());
        // The requests run in parallel, so the flags can be set in any order.
        ApiService api = Api.service();
        api.movies().enqueue(new MoviesCallback(this));
        api.shows("top_rated").enqueue(new TopRatedShowsCallback(this));
        api.shows("upcoming").enqueue(new UpcomingShowsCallback(this));
        // A second movies request feeds the slider. It is separate from the list request and does
        // not count toward hiding the loader.
        api.movies().enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                // getContext() is null once the fragment is detached, and the answer is then
                // dropped.
                if (response.body() != null && getContext() != null) {
                    ((SliderView) binding.sliderView).setSliderAdapter(new LatestMovieSliderAdapter(getContext(), response.body().getMovies()));
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
            }
        });
        // Genre names shown on the movie details screens.
        api.genres().enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                // Uses the same detached check as the slider. The genre list goes to
                // genreDao.insertAll on a new AppPreferences.
                if (response.body() != null && getContext() != null) {
                    new AppPreferences(getContext()).genreDao.insertAll(response.body().getGenre());
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
            }
        });
    }

    /** Shows the content once all three lists have answered. */
    public void showContentIfLoaded() {
        // Example: movies and upcoming have answered but top rated has not, so the check fails and
        // the loader stays. The top-rated answer then passes it. Each callback calls this method,
        // so the last one to answer shows the content.
        if (moviesLoaded && topRatedLoaded && upcomingLoaded) {
            binding.loader.setVisibility(View.GONE);
            ((NestedScrollView) binding.scrollView).setVisibility(View.VISIBLE);
        }
    }
}
