/*
 * Sends the show request for SHOW_ID and lets EpisodesCallback fill recycler_view_episodes.
 */
package com.pellenex.livecricketmatch;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.playdesitv.desitvserialapp.R;

import app.handlers.EpisodesCallback;
import app.util.Api;
import base.BaseActivity;

/** Every episode of the show SHOW_ID; PREMIER_SHOW locks them for non-subscribers. */
public final class ShowEpisodesActivity extends BaseActivity {
    public Binding binding;

    /** Views of activity_show_episodes. */
    public static final class Binding {
        public RecyclerView recyclerViewEpisodes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_episodes);
        // The binding is filled before the request is enqueued, so the list is already set when
        // the answer can arrive. A missing SHOW_ID requests show 0.
        binding = new Binding();
        binding.recyclerViewEpisodes = findViewById(R.id.recycler_view_episodes);
        Api.service().show(getIntent().getIntExtra("SHOW_ID", 0)).enqueue(new EpisodesCallback(this));
    }
}
