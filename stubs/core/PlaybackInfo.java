package core;

/** Stand-in for the video engine's playback snapshot: timeline, current period and state. */
public final class PlaybackInfo {
    public final Timeline timeline;
    public final PeriodId periodId;
    public final int playbackState;

    public PlaybackInfo(Timeline timeline, PeriodId periodId, int playbackState) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.playbackState = playbackState;
    }

    public PlaybackInfo copyWithPlaybackState(int playbackState) {
        return new PlaybackInfo(timeline, periodId, playbackState);
    }

    public static final class PeriodId {
        public final Object periodUid;

        public PeriodId(Object periodUid) {
            this.periodUid = periodUid;
        }
    }
}
