package core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import source.ShuffleOrder;

/**
 * Stand-in for the video engine's player core: keeps the playlist, playWhenReady and the playback
 * state, and tells its listeners on the main thread. prepare() has the internal player open the
 * sources; the answer makes the state ready (3), a failure reports the error and goes idle (1).
 */
public final class ExoPlayerImpl {
    public final List<Player.EventListener> listeners = new ArrayList<>();
    public final List<MediaSourceHolderSnapshot> mediaSourceHolderSnapshots = new ArrayList<>();
    public final ExoPlayerImplInternal internalPlayer = new ExoPlayerImplInternal(this);
    public PlaybackInfo playbackInfo = new PlaybackInfo(new Timeline(0), new PlaybackInfo.PeriodId(new Object()), 1);
    public ShuffleOrder shuffleOrder = new ShuffleOrder.Unshuffled();
    public int pendingOperationAcks;
    public boolean useLazyPreparation = true;
    public boolean shuffleModeEnabled;
    public boolean playWhenReady;
    public boolean released;

    public void addEventListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public int getCurrentWindowIndexInternal() {
        // Always window 0, whereas ExoPlayer derives the index from the current period in the
        // playback info.
        return 0;
    }

    /** Nothing is rendered, so the position stays at the start. */
    public long getCurrentPosition() {
        return 0;
    }

    public long getCurrentPositionUsInternal(PlaybackInfo info) {
        // Always 0, whereas ExoPlayer computes the position from the given playback info.
        return 0;
    }

    public void removeMediaSourceHolders(int fromIndex, int toIndex) {
        // The shuffle order is left as it is, whereas ExoPlayer also removes this range from its
        // shuffle order.
        mediaSourceHolderSnapshots.subList(fromIndex, toIndex).clear();
    }

    /** The window's uid, or the current period's when there is no window. */
    public Object getPeriodPositionOrMaskWindowPosition(Timeline timeline, int windowIndex, long positionMs) {
        // Gives only a uid, whereas ExoPlayer returns the period uid paired with a position.
        return windowIndex == -1 ? playbackInfo.periodId.periodUid : mediaSourceHolderSnapshots.get(windowIndex).uid;
    }

    public PlaybackInfo maskTimelineAndPosition(PlaybackInfo info, Timeline timeline, Object periodUid) {
        return new PlaybackInfo(timeline, new PlaybackInfo.PeriodId(periodUid), info.playbackState);
    }

    /** Stores the info; listeners hear of it when the state changed. */
    public void updatePlaybackInfo(PlaybackInfo info, int timelineChangeReason, int playWhenReadyChangeReason,
                                   boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason,
                                   long discontinuityWindowStartPositionUs, int ignored) {
        int oldState = playbackInfo.playbackState;
        playbackInfo = info;
        // Only a state change reaches listeners here and the reasons and discontinuity arguments
        // are ignored, whereas ExoPlayer also reports timeline, position and other changes.
        if (oldState != info.playbackState) {
            notifyState();
        }
    }

    public void prepare() {
        if (playbackInfo.playbackState != 1) {
            return;
        }
        setState(playbackInfo.timeline.isEmpty() ? 4 : 2);
        // pendingOperationAcks is not raised here, unlike ExoPlayer's prepare, which counts the
        // operation before handing it to the internal player.
        internalPlayer.handler.sendEmptyMessage(ExoPlayerImplInternal.MSG_PREPARE);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            notifyState();
        }
    }

    /** Called on the main thread when a source answered (error null) or could not be loaded. */
    public void onSourceLoaded(IOException error) {
        if (released) {
            return;
        }
        if (error != null) {
            PlaybackException exception = new PlaybackException(error);
            for (Player.EventListener listener : new ArrayList<>(listeners)) {
                listener.onPlayerError(exception);
            }
            setState(1);
        } else if (playbackInfo.playbackState == 2) {
            setState(3);
        }
    }

    /** Drops the listeners; loads still in flight are ignored when they end. */
    public void release() {
        released = true;
        listeners.clear();
    }

    private void setState(int state) {
        updatePlaybackInfo(playbackInfo.copyWithPlaybackState(state), 0, 0, false, false, 0, 0, -1);
    }

    private void notifyState() {
        for (Player.EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, playbackInfo.playbackState);
        }
    }

    public static final class MediaSourceHolderSnapshot {
        public final Object uid;
        public final Timeline timeline;

        public MediaSourceHolderSnapshot(Object uid, Timeline timeline) {
            this.uid = uid;
            this.timeline = timeline;
        }
    }
}
