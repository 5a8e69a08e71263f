/*
 * Reads the PLAYLIST extra and adds a ChannelsFragment for its id and name into
 * fragment_container.
 */
package com.pellenex.livecricketmatch;

import android.os.Bundle;

import com.pellenex.livecricketmatch.models.TvPlaylist;
import com.playdesitv.desitvserialapp.R;

import app.home.ChannelsFragment;
import base.BaseActivity;

/** The channels of the PLAYLIST extra; m3u channels open their lists on top, Back returns. */
public final class ChannelsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channels);
        // Only the first creation adds the fragment; after recreation the fragment manager
        // restores it, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            // The extra is required, because playlist is dereferenced below without a null check.
            TvPlaylist playlist = getIntent().getParcelableExtra("PLAYLIST");
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,
                    ChannelsFragment.Factory.newInstance(ChannelsFragment.FACTORY, playlist.getId(), playlist.getName(), null, 4)).commit();
        }
    }
}
