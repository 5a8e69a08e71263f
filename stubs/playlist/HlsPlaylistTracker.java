package playlist;

/** Stand-in for the video engine's HLS playlist tracker type. */
public interface HlsPlaylistTracker {

    interface Factory {
    }
}
