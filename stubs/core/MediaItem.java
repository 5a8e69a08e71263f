package core;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

import offline.StreamKey;

/** Stand-in for the video engine's media item: a URI and its stream keys. */
public final class MediaItem {
    public final LocalConfiguration localConfiguration;

    public MediaItem(LocalConfiguration localConfiguration) {
        this.localConfiguration = localConfiguration;
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(new LocalConfiguration(uri, Collections.emptyList()));
    }

    public Builder buildUpon() {
        // Starts with no stream keys, whereas ExoPlayer's buildUpon keeps every field, stream keys
        // included.
        return new Builder(localConfiguration.uri);
    }

    public static final class LocalConfiguration {
        public final Uri uri;
        public final List<StreamKey> streamKeys;

        public LocalConfiguration(Uri uri, List<StreamKey> streamKeys) {
            this.uri = uri;
            this.streamKeys = streamKeys;
        }
    }

    public static final class Builder {
        public final Uri uri;
        public List<StreamKey> streamKeys = Collections.emptyList();

        public Builder(Uri uri) {
            this.uri = uri;
        }

        public Builder setStreamKeys(List<StreamKey> streamKeys) {
            this.streamKeys = streamKeys;
            return this;
        }

        public MediaItem build() {
            return new MediaItem(new LocalConfiguration(uri, streamKeys));
        }
    }
}
