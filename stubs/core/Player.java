package core;

/** Stand-in for the video engine's player interface (the engine is not rebuilt here). */
public interface Player {

    /** Told of errors and of changes of playWhenReady or state (1 idle, 2 buffering, 3 ready, 4 ended), on the main thread. */
    interface EventListener {
        void onPlayerError(PlaybackException error);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
    }
}
