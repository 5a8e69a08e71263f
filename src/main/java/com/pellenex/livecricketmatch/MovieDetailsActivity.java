/*
 * Shows a movie from its MOVIE_* extras at once, then fills in the rest from the movie request.
 * The banner, poster, title and favourite star come from a Movie card built from the extras, and
 * the star toggle writes through AppPreferences. The request's answer goes to
 * MovieDetailsCallback, and the same-genre list is requested, with a MovieListCallback, only when
 * the movie field is set afterwards. The watch button also reads that field. loadImage and
 * showFavourite are static so that ShowDetailsActivity can reuse them.
 */
package com.pellenex.livecricketmatch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.livecricketmatch.models.Movie;
import com.pellenex.livecricketmatch.models.ServerResponse;
import com.playdesitv.desitvserialapp.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import app.ads2.ApiService;
import app.data.AppPreferences;
import app.handlers.MovieDetailsCallback;
import app.handlers.MovieListCallback;
import app.util.Api;
import base.BaseActivity;
import retrofit2.Call;
import retrofit2.Response;
import ui.binding.HomeScreenBinding;

/**
 * A movie's details from the MOVIE_* extras and the movie request, its favourite mark, the watch
 * button and the movies of the same genre.
 */
public final class MovieDetailsActivity extends BaseActivity {
    public HomeScreenBinding binding;
    public Movie movie;
    public AppPreferences dataSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_details);
        // HomeScreenBinding's field names are reused for this layout: below, categoryList and
        // trendingList serve as the banner and poster images, section1 and section2 as their
        // progress bars, featuredList as the star, section3 as the watch button, countText as the
        // title and mainList as the related list.
        binding = new HomeScreenBinding((ConstraintLayout) findViewById(R.id.details_root), findViewById(R.id.details_layout),
                findViewById(R.id.banner_progress), findViewById(R.id.watch_now_button), null, findViewById(R.id.empty_text),
                findViewById(R.id.poster_progress), findViewById(R.id.banner_image), findViewById(R.id.genre_text),
                findViewById(R.id.description_text), null, findViewById(R.id.duration_text), findViewById(R.id.title_text),
                findViewById(R.id.poster_image), findViewById(R.id.ratings_text), findViewById(R.id.favourite_button), null,
                findViewById(R.id.related_loader), findViewById(R.id.related_list), findViewById(R.id.toolbar));
        dataSource = new AppPreferences(this);
        Intent intent = getIntent();
        // A missing MOVIE_ID gives 0 and a missing PREMIER_MOVIE gives false; the card carries no
        // stream URL.
        Movie card = new Movie(intent.getIntExtra("MOVIE_ID", 0), intent.getStringExtra("MOVIE_TITLE"),
                intent.getStringExtra("MOVIE_POSTER"), intent.getStringExtra("MOVIE_BANNER"), intent.getBooleanExtra("PREMIER_MOVIE", false));
        ((Toolbar) binding.toolbar).setTitle(card.getTitle());
        binding.countText.setText(card.getTitle());
        loadImage(card.getBanner(), (ImageView) binding.categoryList, (View) binding.section1);
        loadImage(card.getPoster(), (ImageView) binding.trendingList, (View) binding.section2);
        showFavourite((ImageView) binding.featuredList, dataSource.isFavouriteMovie(card.getId()));
        ((View) binding.featuredList).setOnClickListener(v -> {
            // The stored state is read again on each tap and the star is redrawn from the store,
            // so it always shows what was saved rather than a local flag.
            if (dataSource.isFavouriteMovie(card.getId())) {
                dataSource.removeFavouriteMovie(card.getId());
            } else {
                dataSource.addFavouriteMovie(card);
            }
            showFavourite((ImageView) v, dataSource.isFavouriteMovie(card.getId()));
        });
        ((Button) binding.section3).setOnClickListener(v -> {
            // Premium movies play for subscribers only.
            if (movie.isPremium() && !dataSource.isSubscribed()) {
                Toast.makeText(this, "This content is only available for premium users", Toast.LENGTH_LONG).show();
                return;
            }
            // The URL and title come from movie, the fetched details, and not from card.
            startActivity(new Intent(this, MoviePlayerActivity.class).putExtra("URL", movie.getUrl()).putExtra("TITLE", movie.getTitle()));
        });
        binding.mainList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ApiService api = Api.service();
        // The movies of the same genre are asked for once the movie's genre is known.
        api.movie(card.getId()).enqueue(new retrofit2.Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                // The details callback runs first, so the check below sees whatever it left in
                // movie.
                new MovieDetailsCallback(MovieDetailsActivity.this).onResponse(call, response);
                if (movie != null) {
                    api.moviesByGenre(movie.getGenreId()).enqueue(new MovieListCallback(MovieDetailsActivity.this));
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                // A failed details request is passed to MovieListCallback.onFailure, and no genre
                // request follows.
                new MovieListCallback(MovieDetailsActivity.this).onFailure(call, t);
            }
        });
    }

    /** A star, lit when the item is a favourite. */
    static void showFavourite(ImageView view, boolean favourite) {
        view.setImageResource(favourite ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    /** Loads an image, hiding its progress bar when the load ends either way. */
    static void loadImage(String url, ImageView view, View progress) {
        // The placeholder and the error image are both the background colour; either outcome hides
        // the progress bar, so it never stays on screen after the load ends.
        Picasso.get().load(url).placeholder(R.color.background).error(R.color.background).into(view, new Callback() {
            @Override
            public void onSuccess() {
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                progress.setVisibility(View.GONE);
            }
        });
    }
}
