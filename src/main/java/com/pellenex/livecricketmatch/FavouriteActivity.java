/*
 * Lists the favourites kept in AppPreferences in a three-column grid and picks the show or movie
 * adapter from the DISPLAY_CONTENT extra.
 */
package com.pellenex.livecricketmatch;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.playdesitv.desitvserialapp.R;

import app.adapters.MovieAdapter;
import app.adapters.ShowAdapter;
import app.data.AppPreferences;
import base.BaseActivity;

/** Every favourite movie, or every favourite show when DISPLAY_CONTENT is "Shows". */
public final class FavouriteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);
        RecyclerView list = findViewById(R.id.favourites_list);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        AppPreferences dataSource = new AppPreferences(this);
        // The comparison is exact and null-safe, so a missing extra, "shows" or any other text
        // gets the movie list.
        list.setAdapter("Shows".equals(getIntent().getStringExtra("DISPLAY_CONTENT"))
                ? new ShowAdapter(this, dataSource.favoriteShows(), 0)
                : new MovieAdapter(this, dataSource.favoriteMovies(), 0));
    }
}
