package com.google.android.exoplayer2.source.hls;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import core.MediaItem;
import drm.DefaultDrmSessionManagerProvider;
import drm.DrmSessionManager;
import hls.HlsDataSourceFactory;
import hls.HlsExtractorFactory;
import offline.StreamKey;
import playlist.DefaultHlsPlaylistTracker;
import playlist.HlsPlaylistParserFactory;
import playlist.HlsPlaylistTracker;
import source.BaseMediaSource;
import source.CompositeSequenceableLoaderFactory;
import upstream.DefaultLoadErrorHandlingPolicy;
import upstream.HttpDataSourceFactory;
import upstream.LoadErrorHandlingPolicy;

/** Stand-in for the video engine's HLS source: ready when its playlist loads. */
public final class HlsMediaSource extends BaseMediaSource {
    public final MediaItem mediaItem;
    public final DefaultHlsPlaylistTracker playlistTracker;

    public HlsMediaSource(MediaItem mediaItem, HlsDataSourceFactory dataSourceFactory, HlsExtractorFactory extractorFactory,
                          CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory,
                          DrmSessionManager drmSessionManager, LoadErrorHandlingPolicy loadErrorHandlingPolicy,
                          DefaultHlsPlaylistTracker playlistTracker, long elapsedRealTimeOffsetMs,
                          boolean allowChunklessPreparation, int metadataType, boolean useSessionKeys, Object unused) {
        // Only the item and tracker are kept; ExoPlayer's source also keeps the factories, DRM
        // manager and error policy.
        this.mediaItem = mediaItem;
        this.playlistTracker = playlistTracker;
    }

    @Override
    public void load() throws IOException {
        playlistTracker.loadPlaylist(mediaItem.localConfiguration.uri);
    }

    public static final class Factory {
        public final HlsDataSourceFactory hlsDataSourceFactory;
        public HlsPlaylistParserFactory playlistParserFactory;
        public List<StreamKey> streamKeys = Collections.emptyList();
        public HlsExtractorFactory extractorFactory;
        public CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory;
        public Object drmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
        public LoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        public HlsPlaylistTracker.Factory playlistTrackerFactory = new HlsPlaylistTracker.Factory() {
        };
        public long elapsedRealTimeOffsetMs = -9223372036854775807L;
        public int metadataType = 1;

        /** Playlists and segments are opened through the given HTTP data source. */
        public Factory(HttpDataSourceFactory.Builder dataSourceFactory) {
            hlsDataSourceFactory = uri -> dataSourceFactory.open(uri).getInputStream();
        }
    }
}
