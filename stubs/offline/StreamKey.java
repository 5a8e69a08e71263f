package offline;

/** Stand-in for the video engine's stream key type. */
public final class StreamKey {
}
