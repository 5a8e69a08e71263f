package playlist;

import java.util.List;

import offline.StreamKey;

/** Stand-in for the video engine's stream-key filtering parser factory. */
public final class FilteringHlsPlaylistParserFactory implements HlsPlaylistParserFactory {

    /**
     * Both arguments are dropped, so nothing is filtered, whereas ExoPlayer's factory filters the
     * parsed playlists by the stream keys.
     */
    public FilteringHlsPlaylistParserFactory(HlsPlaylistParserFactory factory, List<StreamKey> streamKeys) {
    }
}
