package drm;

/** Stand-in for the video engine's DRM session manager type. */
public interface DrmSessionManager {
}
