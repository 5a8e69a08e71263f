package playlist;

/** Stand-in for the video engine's HLS playlist parser factory type. */
public interface HlsPlaylistParserFactory {
}
