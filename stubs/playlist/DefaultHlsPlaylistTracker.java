package playlist;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import hls.HlsDataSourceFactory;
import upstream.LoadErrorHandlingPolicy;

/** Stand-in for the video engine's HLS playlist tracker: fetches the playlist and checks its header. */
public final class DefaultHlsPlaylistTracker implements HlsPlaylistTracker {
    public final HlsDataSourceFactory dataSourceFactory;

    public DefaultHlsPlaylistTracker(HlsDataSourceFactory dataSourceFactory, LoadErrorHandlingPolicy policy,
                                     HlsPlaylistParserFactory parserFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    public void loadPlaylist(Uri uri) throws IOException {
        try (InputStream in = dataSourceFactory.open(uri)) {
            // Only the first seven bytes are compared, whereas ExoPlayer's parser skips a
            // byte-order mark and leading whitespace before the header.
            if (!"#EXTM3U".equals(new String(in.readNBytes(7), StandardCharsets.UTF_8))) {
                throw new IOException("Input does not start with the #EXTM3U header.");
            }
        }
    }
}
