package core;

/** Stand-in for the video engine's seek error. */
public final class IllegalSeekPositionException extends IllegalStateException {

    /**
     * Keeps no timeline, window index or position, which ExoPlayer's exception exposes as fields.
     */
    public IllegalSeekPositionException(Timeline timeline, int windowIndex, long positionMs) {
        super("Window " + windowIndex + " at " + positionMs);
    }
}
