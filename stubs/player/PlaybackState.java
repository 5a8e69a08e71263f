package player;

/** Stand-in for the video engine's playback state snapshot. */
public class PlaybackState {
}
