/*
 * Plays one video stream in a full-screen, screenshot-blocked window, using the launching intent's
 * TITLE and URL extras. onCreate binds the layout views, sends Play Store and Drive links to an
 * external viewer, and closes when both extras are empty. The lifecycle callbacks build the player
 * through initializePlayer (in onStart from API 24, in onResume below it), pause it in onStop or
 * onPause, and resume it in onResume. initializePlayer caps the video size, attaches a state
 * listener, picks an HLS or progressive source from the URL's form and starts playing. onDestroy
 * releases the player piece by piece and clears the field.
 */
package com.pellenex.livecricketmatch;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import upstream.DefaultLoadErrorHandlingPolicy;
import upstream.HttpDataSourceFactory;
import upstream.LoadErrorHandlingPolicy;

import util.Assertions;
import util.HandlerWrapper;
import util.LogUtil;
import util.SystemHandlerWrapper;
import util.Util;

import com.agrawalsuneet.dotsloader.loaders.TrailingCircularDotsLoader;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.playdesitv.desitvserialapp.R;

import callbacks.AnalyticsReleaseTask;
import callbacks.ExtractorsFactoryAdapter;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;

import core.AudioFocusManager;
import core.ExoPlayer;
import core.ExoPlayerImpl;
import core.ExoPlayerImplInternal;
import core.IllegalSeekPositionException;
import core.MediaItem;
import core.MediaSourceList;
import core.PlaybackException;
import core.PlaybackInfo;
import core.Player;
import core.PlaylistTimeline;
import core.SimpleExoPlayer;
import core.StreamVolumeManager;
import core.TrackSelectorProvider;
import core.WakeLockManager;
import core.WifiLockManager;

import source.BaseMediaSource;
import source.CompositeSequenceableLoaderFactory;
import source.MediaSource;
import source.ProgressiveMediaSource;
import source.ShuffleOrder;

import drm.DefaultDrmSessionManagerProvider;
import drm.DrmSessionManager;

import hls.HlsDataSourceFactory;
import hls.HlsExtractorFactory;

import playlist.DefaultHlsPlaylistTracker;
import playlist.FilteringHlsPlaylistParserFactory;
import playlist.HlsPlaylistParserFactory;
import playlist.HlsPlaylistTracker;

import offline.StreamKey;

import extractor.DefaultExtractorsFactory;

import analytics.AnalyticsCollector;

import databinding.MoviePlayerBinding;

import app.handlers.ClickDispatcher;
import app.handlers.PlayerControlsVisibilityListener;

import trackselection.DefaultTrackSelector;
import trackselection.TrackSelector;

import androidx.viewbinding.ViewBindings;

import text.PathNormalizer;

public final class MoviePlayerActivity extends BaseActivity {
    /**
     * Set once in onCreate after every required view is found. All other methods reach the views
     * through it, so none of them may run before onCreate has succeeded.
     */
    public MoviePlayerBinding binding;
    /**
     * Null until initializePlayer runs and null again after onDestroy. The lifecycle methods test
     * it so that a player is built at most once and is never touched after release. It is typed as
     * ExoPlayer, but every use casts it to SimpleExoPlayer.
     */
    public ExoPlayer player;
    public static int initMarker;

    /**
     * Builds and wires the player. Only when a URL extra is present does it also create a media
     * source, install it as the sole playlist item, prepare it and request play. With a title but
     * no URL, the player is built and attached but left without media.
     */
    public final void initializePlayer() {
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
        DefaultTrackSelector.Parameters parameters = trackSelector.parametersReference.get();
        DefaultTrackSelector.ParametersBuilder parametersBuilder = new DefaultTrackSelector.ParametersBuilder(parameters, null);
        // The caps are upper bounds. A 1280x720 rendition is therefore excluded, while 1279x719 or
        // 854x480 stay eligible.
        parametersBuilder.maxVideoWidth = 1279;
        parametersBuilder.maxVideoHeight = 719;
        DefaultTrackSelector.Parameters build = parametersBuilder.build();
        // getAndSet returns the previous parameters. The listener is notified only when they
        // differ, so re-applying the same limits triggers no new selection.
        if (!trackSelector.parametersReference.getAndSet(build).equals(build)) {
            TrackSelector.InvalidationListener invalidationListener = trackSelector.listener;
            if (invalidationListener != null) {
                // Ask the playback thread to run track selection again
                ((ExoPlayerImplInternal) invalidationListener).handler.sendEmptyMessage(10);
            }
        }
        ExoPlayer.Builder builder = new ExoPlayer.Builder(this);
        // buildCalled guards the builder against reuse: the selector supplier can only be set, and
        // the build only happen, before the flag is raised.
        Assertions.checkState(!builder.buildCalled);
        builder.trackSelectorSupplier = new TrackSelectorProvider(trackSelector);
        Assertions.checkState(!builder.buildCalled);
        builder.buildCalled = true;
        this.player = new SimpleExoPlayer(builder);
        SimpleExoPlayer simpleExoPlayer = (SimpleExoPlayer) this.player;
        ((PlayerView) binding.playerView).setPlayer(simpleExoPlayer);
        // The title text view lives inside the player view's own layout. A missing TITLE extra
        // shows "Default".
        TextView textView = (TextView) ((PlayerView) binding.playerView).findViewById(R.id.channelName);
        String stringExtra = getIntent().getStringExtra("TITLE");
        textView.setText(stringExtra == null ? "Default" : stringExtra);
        ExoPlayer exoPlayer2 = this.player;
        if (exoPlayer2 != null) {
            // The listener drives the overlay views. An error swaps the loading dots for the error
            // text and shows a toast. State changes control the keep-screen-on flag and the dots.
            Player.EventListener listener = new Player.EventListener() {
                @Override
                public void onPlayerError(PlaybackException error) {
                    ((TrailingCircularDotsLoader) MoviePlayerActivity.this.binding.progressBar).setVisibility(View.GONE);
                    ((TextView) MoviePlayerActivity.this.binding.playError).setVisibility(View.VISIBLE);
                    Toast.makeText(MoviePlayerActivity.this, String.valueOf(error.getMessage()), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // States 1 and 4 are idle and ended. In those states, or while paused, the
                    // screen may sleep and the loader's visibility is left as it was.
                    if (playbackState == 1 || playbackState == 4 || !playWhenReady) {
                        ((PlayerView) MoviePlayerActivity.this.binding.playerView).setKeepScreenOn(false);
                        return;
                    }
                    ((PlayerView) MoviePlayerActivity.this.binding.playerView).setKeepScreenOn(true);
                    // Past the check above, only buffering (2) and ready (3) remain: buffering
                    // shows the loader and ready hides it.
                    if (playbackState != 2) {
                        if (playbackState != 3) {
                            return;
                        }
                        ((TrailingCircularDotsLoader) MoviePlayerActivity.this.binding.progressBar).setVisibility(View.GONE);
                        return;
                    }
                    ((TrailingCircularDotsLoader) MoviePlayerActivity.this.binding.progressBar).setVisibility(View.VISIBLE);
                }
            };
            ((SimpleExoPlayer) exoPlayer2).player.addEventListener(listener);
        }
        ((PlayerView) binding.playerView).setControllerVisibilityListener(new PlayerControlsVisibilityListener(this));
        // Without a URL extra, everything below is skipped and no source is ever set.
        String stringExtra2 = getIntent().getStringExtra("URL");
        if (stringExtra2 != null) {
            Uri parse = Uri.parse(stringExtra2);
            HttpDataSourceFactory.Builder builder2 = new HttpDataSourceFactory.Builder();
            String string = getString(R.string.app_name);
            // Falls back to "?" when the package lookup fails, so the user agent can still be
            // built.
            String versionName = "?";
            try {
                String packageName = getPackageName();
                versionName = getPackageManager().getPackageInfo(packageName, 0).versionName;
            } catch (PackageManager.NameNotFoundException unused) {
            }
            String str = Build.VERSION.RELEASE;
            // Gives every HTTP request of the source a header of the form <app_name>/<versionName>
            // (Linux;Android <release>) ExoPlayerLib/2.16.0.
            builder2.userAgent = string + "/" + versionName + " (Linux;Android " + str + ") " + "ExoPlayerLib/2.16.0";
            // 0 = DASH, 1 = SmoothStreaming, 2 = HLS, 3 = RTSP, 4 = other
            int contentType;
            String scheme = parse.getScheme();
            // ASCII case-insensitive comparison of the scheme with "rtsp"
            boolean isRtsp = false;
            // A scheme of any length other than 4 cannot match. For each differing character,
            // OR-ing 0x20 folds upper case to lower and subtracting 97 gives a letter index. The
            // pair matches only if the expected character is a letter (index below 26) and both
            // characters give the same index. Example: "RTSP" gives 17 for 'R' on both sides and
            // counts as rtsp, while "rts1" fails at its last character.
            if (scheme != null && scheme.length() == 4) {
                isRtsp = true;
                for (int i = 0; i < 4; i++) {
                    char expected = "rtsp".charAt(i);
                    char actual = scheme.charAt(i);
                    if (expected != actual) {
                        char letterIndex = (char) ((expected | 0x20) - 97);
                        if (letterIndex >= '\u001a' || letterIndex != (char) ((actual | 0x20) - 97)) {
                            isRtsp = false;
                            break;
                        }
                    }
                }
            }
            if (isRtsp) {
                contentType = 3;
            } else {
                // A URI without a path is classed as type 4, other.
                String path = parse.getPath();
                if (path == null) {
                    contentType = 4;
                } else {
                    // The normalized path is matched by suffix. For example, "/live/index.m3u8"
                    // gives 2 and "/video.mpd" gives 0.
                    String normalize = PathNormalizer.normalize(path);
                    if (normalize.endsWith(".mpd")) {
                        contentType = 0;
                    } else if (normalize.endsWith(".m3u8")) {
                        contentType = 2;
                    } else {
                        // Paths matching the Smooth Streaming pattern are type 1 unless the text
                        // in the pattern's second group names a DASH or HLS format. A path like
                        // "/v.mp4" matches none of the rules and is type 4.
                        Matcher matcher = Util.ISM_URL_PATTERN.matcher(normalize);
                        if (matcher.matches()) {
                            String extension = matcher.group(2);
                            if (extension != null) {
                                if (extension.contains("format=mpd-time-csf")) {
                                    contentType = 0;
                                } else if (extension.contains("format=m3u8-aapl")) {
                                    contentType = 2;
                                } else {
                                    contentType = 1;
                                }
                            } else {
                                contentType = 1;
                            }
                        } else {
                            contentType = 4;
                        }
                    }
                }
            }
            BaseMediaSource hlsMediaSource;
            // Only type 2 gets an HLS source. Every other type, 0, 1, 3 and 4 alike, goes to the
            // progressive source in the else branch.
            if (contentType == 2) {
                HlsMediaSource.Factory factory = new HlsMediaSource.Factory(builder2);
                MediaItem mediaItem = MediaItem.fromUri(parse);
                Objects.requireNonNull(mediaItem.localConfiguration);
                HlsPlaylistParserFactory hlsPlaylistParserFactory = factory.playlistParserFactory;
                List<StreamKey> list;
                // Stream keys on the media item take priority over the factory's own. A non-empty
                // list wraps the playlist parser factory in the filtering factory with that list.
                if (mediaItem.localConfiguration.streamKeys.isEmpty()) {
                    list = factory.streamKeys;
                } else {
                    list = mediaItem.localConfiguration.streamKeys;
                }
                if (!list.isEmpty()) {
                    hlsPlaylistParserFactory = new FilteringHlsPlaylistParserFactory(hlsPlaylistParserFactory, list);
                }
                MediaItem.LocalConfiguration localConfiguration = mediaItem.localConfiguration;
                // When the keys came from the factory, the item is rebuilt to carry them, so the
                // item and the parser use the same keys.
                if (localConfiguration.streamKeys.isEmpty() && !list.isEmpty()) {
                    MediaItem.Builder mediaItemBuilder = mediaItem.buildUpon();
                    mediaItemBuilder.setStreamKeys(list);
                    mediaItem = mediaItemBuilder.build();
                }
                HlsDataSourceFactory hlsDataSourceFactory = factory.hlsDataSourceFactory;
                HlsExtractorFactory hlsExtractorFactory = factory.extractorFactory;
                CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory = factory.compositeSequenceableLoaderFactory;
                // The DRM manager is chosen per item. This cast succeeds only while the factory
                // holds the default provider type.
                DrmSessionManager drmSessionManager = ((DefaultDrmSessionManagerProvider) factory.drmSessionManagerProvider).get(mediaItem);
                LoadErrorHandlingPolicy loadErrorHandlingPolicy = factory.loadErrorHandlingPolicy;
                HlsPlaylistTracker.Factory playlistTrackerFactory = factory.playlistTrackerFactory;
                HlsDataSourceFactory trackerDataSourceFactory = factory.hlsDataSourceFactory;
                Objects.requireNonNull(playlistTrackerFactory);
                // The tracker is built directly from the factory's data source, the error policy
                // and the possibly wrapped parser factory. The tracker factory is only checked for
                // null.
                DefaultHlsPlaylistTracker playlistTracker = new DefaultHlsPlaylistTracker(trackerDataSourceFactory, loadErrorHandlingPolicy, hlsPlaylistParserFactory);
                long elapsedRealTimeOffsetMs = factory.elapsedRealTimeOffsetMs;
                int metadataType = factory.metadataType;
                hlsMediaSource = new HlsMediaSource(mediaItem, hlsDataSourceFactory, hlsExtractorFactory, compositeSequenceableLoaderFactory, drmSessionManager, loadErrorHandlingPolicy, playlistTracker, elapsedRealTimeOffsetMs, false, metadataType, false, null);
            } else {
                // The progressive branch makes its own default extractors, DRM provider and error
                // policy. It reuses the HTTP factory carrying the user agent set above.
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                ExtractorsFactoryAdapter extractorFactory = new ExtractorsFactoryAdapter(extractorsFactory);
                DefaultDrmSessionManagerProvider defaultDrmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
                DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
                MediaItem mediaItem = MediaItem.fromUri(parse);
                Objects.requireNonNull(mediaItem.localConfiguration);
                DrmSessionManager drmSessionManager = defaultDrmSessionManagerProvider.get(mediaItem);
                hlsMediaSource = new ProgressiveMediaSource(mediaItem, builder2, extractorFactory, drmSessionManager, loadErrorHandlingPolicy, 1048576, null);
            }
            BaseMediaSource mediaSource = hlsMediaSource;
            ExoPlayer exoPlayer3 = this.player;
            if (exoPlayer3 != null) {
                // Replace the current playlist with the single media source
                SimpleExoPlayer simpleExoPlayer3 = (SimpleExoPlayer) exoPlayer3;
                // Playlist changes must happen on the application thread the player was created
                // on.
                simpleExoPlayer3.verifyApplicationThread();
                ExoPlayerImpl exoPlayerImpl = simpleExoPlayer3.player;
                Objects.requireNonNull(exoPlayerImpl);
                List<MediaSource> singletonList = Collections.singletonList(mediaSource);
                exoPlayerImpl.getCurrentWindowIndexInternal();
                exoPlayerImpl.getCurrentPosition();
                // Counts one more operation whose acknowledgement from the playback thread is
                // still pending.
                exoPlayerImpl.pendingOperationAcks++;
                // Any existing items are removed first, so the new source becomes index 0.
                if (!exoPlayerImpl.mediaSourceHolderSnapshots.isEmpty()) {
                    exoPlayerImpl.removeMediaSourceHolders(0, exoPlayerImpl.mediaSourceHolderSnapshots.size());
                }
                ArrayList<MediaSourceList.MediaSourceHolderRef> arrayList = new ArrayList<>();
                for (int i10 = 0; i10 < singletonList.size(); i10++) {
                    MediaSource mediaSource2 = singletonList.get(i10);
                    // Each source gets a holder with its own uid. A snapshot of that uid and the
                    // source's current timeline is kept for building the masked timeline below.
                    MediaSourceList.MediaSourceHolderRef mediaSourceHolderRef = new MediaSourceList.MediaSourceHolderRef(mediaSource2, exoPlayerImpl.useLazyPreparation);
                    arrayList.add(mediaSourceHolderRef);
                    exoPlayerImpl.mediaSourceHolderSnapshots.add(i10 + 0, new ExoPlayerImpl.MediaSourceHolderSnapshot(mediaSourceHolderRef.uid, mediaSourceHolderRef.mediaSource.timeline));
                }
                // The shuffle order gains as many entries at position 0 as sources were added,
                // here one.
                ShuffleOrder shuffleOrder = exoPlayerImpl.shuffleOrder = exoPlayerImpl.shuffleOrder.cloneAndInsert(0, arrayList.size());
                List<ExoPlayerImpl.MediaSourceHolderSnapshot> list2 = exoPlayerImpl.mediaSourceHolderSnapshots;
                PlaylistTimeline playlistTimeline = new PlaylistTimeline(list2, shuffleOrder);
                if (!playlistTimeline.isEmpty() && -1 >= playlistTimeline.windowCount) {
                    throw new IllegalSeekPositionException(playlistTimeline, -1, -9223372036854775807L);
                }
                // With this one-item timeline, the first window is 0 whatever the shuffle mode.
                int startWindowIndex = playlistTimeline.getFirstWindowIndex(exoPlayerImpl.shuffleModeEnabled);
                PlaybackInfo maskedPlaybackInfo = exoPlayerImpl.maskTimelineAndPosition(exoPlayerImpl.playbackInfo, playlistTimeline, exoPlayerImpl.getPeriodPositionOrMaskWindowPosition(playlistTimeline, startWindowIndex, -9223372036854775807L));
                int playbackState = maskedPlaybackInfo.playbackState;
                // An idle (1) state is kept as it is. Otherwise a start window inside the timeline
                // means buffering (2) and one outside it means ended (4). Example: a non-idle
                // player given this one-window timeline with start index 0 becomes buffering.
                if (startWindowIndex != -1 && playbackState != 1) {
                    if (!playlistTimeline.isEmpty() && startWindowIndex < playlistTimeline.windowCount) {
                        playbackState = 2;
                    } else {
                        playbackState = 4;
                    }
                }
                PlaybackInfo newPlaybackInfo = maskedPlaybackInfo.copyWithPlaybackState(playbackState);
                ExoPlayerImplInternal internalPlayer = exoPlayerImpl.internalPlayer;
                // -9223372036854775807 is the library's unset-time marker, so no explicit start
                // position is given and playback begins at the window's default position.
                long startPositionUs = Util.msToUs(-9223372036854775807L);
                // The update message carries the holders, shuffle order, start window and start
                // position to the playback thread's handler, which applies them there. Meanwhile
                // the masked info stands in on this thread.
                ShuffleOrder currentShuffleOrder = exoPlayerImpl.shuffleOrder;
                ((SystemHandlerWrapper.SystemMessage) internalPlayer.handler.obtainMessage(17, new ExoPlayerImplInternal.MediaSourceListUpdateMessage(arrayList, currentShuffleOrder, startWindowIndex, startPositionUs, null))).sendToTarget();
                // Publishes the masked info to listeners. The period-change flag is set only when
                // the period uid changed and the old timeline was not empty.
                exoPlayerImpl.updatePlaybackInfo(newPlaybackInfo, 0, 1, false, !exoPlayerImpl.playbackInfo.periodId.periodUid.equals(newPlaybackInfo.periodId.periodUid) && !exoPlayerImpl.playbackInfo.timeline.isEmpty(), 4, exoPlayerImpl.getCurrentPositionUsInternal(newPlaybackInfo), -1);
            }
            // Prepare runs after the source is in place and play is requested last, so playback
            // starts once enough is buffered. Meanwhile the listener above shows the loader.
            ExoPlayer exoPlayer4 = this.player;
            if (exoPlayer4 != null) {
                ((SimpleExoPlayer) exoPlayer4).prepare();
            }
            ExoPlayer exoPlayer5 = this.player;
            if (exoPlayer5 != null) {
                ((SimpleExoPlayer) exoPlayer5).setPlayWhenReady(true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View rootView = layoutInflater.inflate(R.layout.activity_movie_player, null, false);
        // missingId is advanced before each lookup. If a view is absent, the exception therefore
        // names the first absent one; for example, a layout without playerView reports
        // R.id.playerView.
        int missingId = R.id.close;
        ImageView closeView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close);
        if (closeView != null) {
            missingId = R.id.playError;
            TextView playErrorView = (TextView) ViewBindings.findChildViewById(rootView, R.id.playError);
            if (playErrorView != null) {
                missingId = R.id.playerView;
                PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, R.id.playerView);
                if (playerView != null) {
                    missingId = R.id.progressBar;
                    TrailingCircularDotsLoader loader = (TrailingCircularDotsLoader) ViewBindings.findChildViewById(rootView, R.id.progressBar);
                    if (loader != null) {
                        binding = new MoviePlayerBinding((ConstraintLayout) rootView, closeView, playErrorView, playerView, loader);
                        // FLAG_SECURE: block screenshots and screen recording
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                        setContentView((ConstraintLayout) binding.root);
                        boolean nothingToPlay = false;
                        CharSequence stringExtra = getIntent().getStringExtra("TITLE");
                        String stringExtra2 = getIntent().getStringExtra("URL");
                        if (stringExtra2 != null) {
                            Log.e("aaaaa", stringExtra2);
                        }
                        // Play Store and Drive links are opened by an external VIEW intent instead
                        // of the player, and this activity finishes so it is not left behind.
                        if (stringExtra2 != null && stringExtra2.startsWith("https://play.google.com")) {
                            Uri parse = Uri.parse(stringExtra2);
                            Intent intent = new Intent("android.intent.action.VIEW", parse);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            startActivity(intent);
                            finish();
                            return;
                        }
                        if (stringExtra2 != null && stringExtra2.startsWith("https://drive.google.com")) {
                            Uri parse2 = Uri.parse(stringExtra2);
                            Intent intent2 = new Intent("android.intent.action.VIEW", parse2);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            startActivity(intent2);
                            finish();
                            return;
                        }
                        // The activity closes only when both extras are null or empty. A title
                        // alone keeps it open with nothing to play.
                        if ((stringExtra == null || stringExtra.length() == 0) && (stringExtra2 == null || stringExtra2.length() == 0)) {
                            nothingToPlay = true;
                        }
                        if (nothingToPlay) {
                            finish();
                            return;
                        }
                        ((ImageView) binding.close).setOnClickListener(new ClickDispatcher(this));
                        // Immersive full screen
                        ((PlayerView) binding.playerView).setSystemUiVisibility(4871);
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four view lookups returned null.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Releases in a fixed order: the view drops the player first; then receivers, locks and audio
     * focus are released, followed by the internal player, analytics, surfaces and cues. Clearing
     * the field last keeps later callbacks from reaching a released player.
     */
    @Override
    public void onDestroy() {
        getIntent().removeExtra("TITLE");
        getIntent().removeExtra("URL");
        if (this.player != null) {
            ((PlayerView) binding.playerView).setPlayer(null);
            ExoPlayer exoPlayer = this.player;
            if (exoPlayer != null) {
                SimpleExoPlayer simpleExoPlayer = (SimpleExoPlayer) exoPlayer;
                simpleExoPlayer.verifyApplicationThread();
                // Below API 21 the player may hold an AudioTrack to keep its audio session id. It
                // is released and cleared here.
                if (Util.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    AudioTrack audioTrack = simpleExoPlayer.keepSessionIdAudioTrack;
                    if (audioTrack != null) {
                        audioTrack.release();
                        simpleExoPlayer.keepSessionIdAudioTrack = null;
                    }
                }
                simpleExoPlayer.audioBecomingNoisyManager.setEnabled(false);
                StreamVolumeManager streamVolumeManager = simpleExoPlayer.streamVolumeManager;
                StreamVolumeManager.VolumeChangeReceiver receiver = streamVolumeManager.receiver;
                // Unregistering throws if the receiver is not registered. The error is logged and
                // the field is still cleared.
                if (receiver != null) {
                    try {
                        streamVolumeManager.applicationContext.unregisterReceiver(receiver);
                    } catch (RuntimeException e) {
                        LogUtil.w("StreamVolumeManager", "Error unregistering stream volume receiver", e);
                    }
                    streamVolumeManager.receiver = null;
                }
                WakeLockManager wakeLockManager = simpleExoPlayer.wakeLockManager;
                // Clearing stayAwake before each update makes both the wake lock and the Wi-Fi
                // lock managers drop their locks.
                wakeLockManager.stayAwake = false;
                wakeLockManager.updateWakeLock();
                WifiLockManager wifiLockManager = simpleExoPlayer.wifiLockManager;
                wifiLockManager.stayAwake = false;
                wifiLockManager.updateWifiLock();
                AudioFocusManager audioFocusManager = simpleExoPlayer.audioFocusManager;
                // The control callback is detached before focus is abandoned, so later focus
                // changes no longer reach the player.
                audioFocusManager.playerControl = null;
                audioFocusManager.abandonAudioFocus();
                simpleExoPlayer.player.release();
                AnalyticsCollector analyticsCollector = simpleExoPlayer.analyticsCollector;
                HandlerWrapper handler = analyticsCollector.handler;
                Assertions.checkStateNotNull(handler);
                // Analytics are released on the collector's own handler. That handler must already
                // exist, or the state check throws.
                handler.post(new AnalyticsReleaseTask(analyticsCollector));
                simpleExoPlayer.removeSurfaceCallbacks();
                // Only a surface the player created itself is released here.
                Surface surface = simpleExoPlayer.ownedSurface;
                if (surface != null) {
                    surface.release();
                    simpleExoPlayer.ownedSurface = null;
                }
                if (simpleExoPlayer.isPriorityTaskManagerRegistered) {
                    Objects.requireNonNull(null);
                    throw null;
                }
                // Cues are reset to an empty list so no text output remains from the released
                // player.
                simpleExoPlayer.currentCues = Collections.emptyList();
            }
            this.player = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Below API 24 the player is paused here. From API 24 onStop pauses it instead, so a
        // paused but still visible activity keeps playing.
        if (Util.SDK_INT < Build.VERSION_CODES.N) {
            ExoPlayer exoPlayer = this.player;
            if (exoPlayer != null) {
                ((SimpleExoPlayer) exoPlayer).setPlayWhenReady(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Below API 24 the first resume builds the player, which requests play itself when a URL
        // is present. Otherwise any existing player, on any API, is set to play again after a
        // pause or stop.
        if (Util.SDK_INT < Build.VERSION_CODES.N && this.player == null) {
            initializePlayer();
            return;
        }
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            ((SimpleExoPlayer) exoPlayer).setPlayWhenReady(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // From API 24 the player is built in onStart, to pair with pausing in onStop; after a
        // stop the same player goes on, and onResume restarts it.
        if (Util.SDK_INT >= Build.VERSION_CODES.N && this.player == null) {
            initializePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The player is only paused here, not released; release happens solely in onDestroy.
        if (Util.SDK_INT >= Build.VERSION_CODES.N) {
            ExoPlayer exoPlayer = this.player;
            if (exoPlayer != null) {
                ((SimpleExoPlayer) exoPlayer).setPlayWhenReady(false);
            }
        }
    }
}
