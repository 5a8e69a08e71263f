package player;

/** Stand-in for the video engine's playback failure. */
public class PlayerException extends Exception {
}
