package hls;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the video engine's HLS data source factory: opens a playlist or segment. */
public interface HlsDataSourceFactory {
    InputStream open(Uri uri) throws IOException;
}
