package source;

/** Stand-in for the video engine's media source type. */
public interface MediaSource {
}
