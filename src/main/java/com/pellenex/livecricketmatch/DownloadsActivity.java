/*
 * Only inflates activity_downloads; nothing here loads or lists data, so the layout's own content
 * is all that shows.
 */
package com.pellenex.livecricketmatch;

import android.os.Bundle;

import com.playdesitv.desitvserialapp.R;

import base.BaseActivity;

/**
 * The downloads screen. Nothing in the app downloads, so it shows its empty state.
 */
public final class DownloadsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);
    }
}
