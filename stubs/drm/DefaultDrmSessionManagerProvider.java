package drm;

import core.MediaItem;

/** Stand-in for the video engine's DRM provider: the stand-in plays no protected media. */
public final class DefaultDrmSessionManagerProvider {

    public DrmSessionManager get(MediaItem mediaItem) {
        // Always null, whereas ExoPlayer's provider gives DrmSessionManager.DRM_UNSUPPORTED for
        // media without DRM.
        return null;
    }
}
