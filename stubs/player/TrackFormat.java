package player;

/** Stand-in for the video engine's track format. */
public class TrackFormat {
}
