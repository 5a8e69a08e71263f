/*
 * Shows a show from its SHOW_* extras, then fetches the show for its videos and category. The star
 * toggle and image loading reuse MovieDetailsActivity's static helpers. The show's answer goes to
 * ShowDetailsCallback, and its category id drives a second request whose answer goes to
 * ShowListCallback. "View all" passes the show id and the premium flag to ShowEpisodesActivity.
 */
package com.pellenex.livecricketmatch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.livecricketmatch.models.ServerResponse;
import com.pellenex.livecricketmatch.models.Show;
import com.playdesitv.desitvserialapp.R;

import app.ads2.ApiService;
import app.data.AppPreferences;
import app.handlers.ShowDetailsCallback;
import app.handlers.ShowListCallback;
import app.util.Api;
import base.BaseActivity;
import databinding.ActivityShowDetailsBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A show's details from the SHOW_* extras and the show request: its first videos ("view all"
 * opens every episode), its favourite mark and more shows of its category.
 */
public final class ShowDetailsActivity extends BaseActivity {
    public ActivityShowDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_details);
        // Built over the content view, so it must follow setContentView.
        binding = new ActivityShowDetailsBinding(findViewById(android.R.id.content));
        AppPreferences dataSource = new AppPreferences(this);
        Intent intent = getIntent();
        // A missing SHOW_ID gives 0 and a missing PREMIER_SHOW gives false.
        Show card = new Show(intent.getIntExtra("SHOW_ID", 0), intent.getStringExtra("SHOW_TITLE"),
                intent.getStringExtra("SHOW_POSTER"), intent.getStringExtra("SHOW_BANNER"), intent.getBooleanExtra("PREMIER_SHOW", false));
        binding.title.setText(card.getTitle());
        MovieDetailsActivity.loadImage(card.getBanner(), binding.banner, binding.bannerProgress);
        MovieDetailsActivity.showFavourite(binding.favouriteButton, dataSource.isFavouriteShow(card.getId()));
        // Re-reads the store on each tap and redraws the star from it, so the star always matches
        // what is saved.
        binding.favouriteButton.setOnClickListener(v -> {
            if (dataSource.isFavouriteShow(card.getId())) {
                dataSource.removeFavouriteShow(card.getId());
            } else {
                dataSource.addFavouriteShow(card);
            }
            MovieDetailsActivity.showFavourite(binding.favouriteButton, dataSource.isFavouriteShow(card.getId()));
        });
        binding.viewAllVideos.setOnClickListener(v -> startActivity(new Intent(this, ShowEpisodesActivity.class)
                .putExtra("SHOW_ID", card.getId()).putExtra("PREMIER_SHOW", card.isPremium())));
        binding.recyclerViewShowVideos.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.recyclerViewMoreShows.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ApiService api = Api.service();
        // More shows of the same category are asked for once the show's category is known.
        api.show(card.getId()).enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                new ShowDetailsCallback(ShowDetailsActivity.this).onResponse(call, response);
                // Here the category comes straight from the response body, and the second request
                // is skipped when the body or its show is missing, as with an error status.
                if (response.body() != null && response.body().getShow() != null) {
                    api.showsByCategory(response.body().getShow().getCatId()).enqueue(new ShowListCallback(ShowDetailsActivity.this));
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                // Both callbacks receive the failure, and no category request follows.
                new ShowDetailsCallback(ShowDetailsActivity.this).onFailure(call, t);
                new ShowListCallback(ShowDetailsActivity.this).onFailure(call, t);
            }
        });
    }
}
