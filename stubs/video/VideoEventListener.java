package video;

/** Stand-in for the video engine's video event listener. */
public interface VideoEventListener {
    void onVideoSizeChanged(VideoSize size);

    void onVideoError(Exception error);

    class VideoDispatcher {
        public VideoEventListener listener;
    }
}
