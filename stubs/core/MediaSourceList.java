package core;

import source.BaseMediaSource;
import source.MediaSource;

/** Stand-in for the video engine's playlist holder. */
public final class MediaSourceList {

    public static final class MediaSourceHolderRef {
        public final Object uid = new Object();
        public final BaseMediaSource mediaSource;

        public MediaSourceHolderRef(MediaSource mediaSource, boolean useLazyPreparation) {
            // Keeps the source itself and ignores useLazyPreparation, whereas ExoPlayer wraps the
            // source in a masking source that uses the flag.
            this.mediaSource = (BaseMediaSource) mediaSource;
        }
    }
}
