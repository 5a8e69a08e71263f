/*
 * Runs the search screen. The text box, rating bar and kind choice each store one query parameter
 * and restart the search through newSearch, which posts the search task on the main thread after
 * 500 ms. fetchResults sends one page and either replaces or extends the results. The scroll
 * listener advances currentPage and posts the same task when the grid reaches its end.
 * currentPage, totalPages, results and adapter are shared between the listeners and the response
 * callback, all on the main thread.
 */
package app.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.livecricketmatch.models.ServerResponse;
import com.playdesitv.desitvserialapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapters.MovieAdapter;
import app.adapters.ShowAdapter;
import app.dispatch.ViewTaskRunnable;
import app.util.Api;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.binding.LoadingLayoutBinding;

/**
 * Search by name, with a filter panel for the least rating and the kind (movies or shows). The
 * next page is asked for when the end of the results is reached.
 */
public final class SearchFragment extends Fragment {
    public LoadingLayoutBinding binding;
    /** name, ratings, show_only and search_for of the search. */
    public final Map<String, String> queryParams = new HashMap<>();
    public int currentPage = 1;
    /**
     * Stays 0 until the first answer arrives, so no further page is asked for before then.
     */
    public int totalPages;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Both newSearch and the scroll listener post this one task, so removeCallbacks in newSearch
     * also drops a pending next page.
     */
    private final Runnable search = new ViewTaskRunnable(this);
    private List results;
    private RecyclerView.Adapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_search, container, false);
        binding = new LoadingLayoutBinding((RelativeLayout) root, root.findViewById(R.id.back_button), root.findViewById(R.id.loader),
                null, root.findViewById(R.id.empty_text), root.findViewById(R.id.more_loader), null, root.findViewById(R.id.results),
                null, null, root.findViewById(R.id.filter_button), root.findViewById(R.id.filter_panel), root.findViewById(R.id.search_box));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // errorText holds the results grid here, two columns wide.
        RecyclerView list = (RecyclerView) binding.errorText;
        list.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Asks for the next page only at the bottom of the grid, while pages remain and
                // the more-loader in subtitleText is hidden; the hidden-loader test keeps a second
                // page request from starting while one is running. Example: with totalPages 3,
                // currentPage moves from 1 to 2 to 3 and then stops.
                if (!recyclerView.canScrollVertically(1) && currentPage < totalPages && ((View) binding.subtitleText).getVisibility() != View.VISIBLE) {
                    currentPage++;
                    handler.post(search);
                }
            }
        });
        ((View) binding.header).setOnClickListener(v -> getParentFragmentManager().popBackStack());
        ((View) binding.passwordInput).setOnClickListener(v -> {
            View panel = (View) binding.emailLayout;
            panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
        ((EditText) binding.passwordLayout).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts the search. The delay in newSearch turns a burst of typing
                // into one request.
                newSearch("name", s.toString());
            }
        });
        ((RatingBar) view.findViewById(R.id.rating_bar)).setOnRatingBarChangeListener((bar, rating, fromUser) -> newSearch("ratings", String.valueOf(rating)));
        ((RadioGroup) view.findViewById(R.id.kind_group)).setOnCheckedChangeListener((group, id) -> newSearch("search_for", id == R.id.kind_shows ? "shows" : "movies"));
        // Opened from a category tile: its shows, with the kind choice showing Shows.
        if (getArguments() != null) {
            // The kind listener is already set, so check() starts a search when it changes the
            // selection.
            queryParams.put("show_only", getArguments().getString("show_only"));
            ((RadioGroup) view.findViewById(R.id.kind_group)).check(getArguments().getString("search_for").equals("shows") ? R.id.kind_shows : R.id.kind_movies);
        }
    }

    /** Starts the search over from page 1 once typing pauses. */
    private void newSearch(String key, String value) {
        // Resetting to page 1 makes the next answer replace the results instead of adding to them.
        queryParams.put(key, value);
        currentPage = 1;
        // Removing the pending run first keeps only the latest change. For example, three edits
        // 200 ms apart give one run, 500 ms after the last edit.
        handler.removeCallbacks(search);
        handler.postDelayed(search, 500);
    }

    /** Asks for one page; page 1 replaces the results, later pages are added to them. */
    public void fetchResults(String name, float ratings, String showOnly, String searchFor, int page) {
        // Page 1 shows the full loader in divider. Later pages show the one in subtitleText, which
        // is the view the scroll listener checks.
        View loader = (View) (page == 1 ? binding.divider : binding.subtitleText);
        loader.setVisibility(View.VISIBLE);
        Api.service().search(name, ratings, showOnly, searchFor, page).enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                loader.setVisibility(View.GONE);
                ServerResponse body = response.body();
                // The loader is hidden first, so an empty body or a detached fragment does not
                // leave it showing.
                if (body == null || getContext() == null) {
                    return;
                }
                totalPages = body.getTotalPages();
                List items = "shows".equals(searchFor) ? body.getShows() : body.getMovies();
                if (page == 1) {
                    // A fresh copy holds the results. Later pages add to it, and the same adapter
                    // is told the data changed.
                    results = new ArrayList<>(items);
                    adapter = "shows".equals(searchFor) ? new ShowAdapter(getContext(), results, 0) : new MovieAdapter(getContext(), results, 0);
                    ((RecyclerView) binding.errorText).setAdapter(adapter);
                    // titleText shows the empty message when page 1 has no items.
                    binding.titleText.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    // Relies on the results and adapter left by an earlier page-1 answer.
                    results.addAll(items);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                loader.setVisibility(View.GONE);
            }
        });
    }
}
