package source;

import java.io.IOException;

import core.Timeline;

/** Stand-in for the video engine's media source: one window, opened by load(). */
public abstract class BaseMediaSource implements MediaSource {
    /**
     * One fixed window, whereas the engine's media source builds its timeline from the media it
     * loads.
     */
    public final Timeline timeline = new Timeline(1);

    /** Opens the media on the calling (worker) thread; returns once it answered. */
    public abstract void load() throws IOException;
}
