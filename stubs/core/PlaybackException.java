package core;

/** Stand-in for the video engine's playback error; its message is the cause's. */
public final class PlaybackException extends Exception {

    public PlaybackException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
