package core;

import java.util.List;

import source.ShuffleOrder;

/** Stand-in for the video engine's playlist timeline: one window per playlist item. */
public final class PlaylistTimeline extends Timeline {

    public PlaylistTimeline(List<ExoPlayerImpl.MediaSourceHolderSnapshot> snapshots, ShuffleOrder shuffleOrder) {
        super(snapshots.size());
    }

    /**
     * shuffleModeEnabled is ignored, whereas ExoPlayer asks the shuffle order for the first index
     * when shuffling is on.
     */
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : 0;
    }
}
