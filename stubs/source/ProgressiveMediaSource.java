package source;

import java.io.IOException;

import callbacks.ExtractorsFactoryAdapter;
import core.MediaItem;
import drm.DrmSessionManager;
import upstream.HttpDataSourceFactory;
import upstream.LoadErrorHandlingPolicy;

/** Stand-in for the video engine's single-file source: ready when its URL answers 2xx. */
public final class ProgressiveMediaSource extends BaseMediaSource {
    public final MediaItem mediaItem;
    public final HttpDataSourceFactory.Builder dataSourceFactory;

    /**
     * The extractors, DRM manager, retry policy and loading interval are ignored here; the
     * engine's source uses them.
     */
    public ProgressiveMediaSource(MediaItem mediaItem, HttpDataSourceFactory.Builder dataSourceFactory,
                                  ExtractorsFactoryAdapter extractorsFactory, DrmSessionManager drmSessionManager,
                                  LoadErrorHandlingPolicy loadErrorHandlingPolicy, int continueLoadingCheckIntervalBytes,
                                  Object unused) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public void load() throws IOException {
        dataSourceFactory.open(mediaItem.localConfiguration.uri).disconnect();
    }
}
