package player;

/** Stand-in for the video engine's player API. */
public interface PlayerApi {

    interface Listener {
        void onStateChanged(PlaybackState state);
    }
}
