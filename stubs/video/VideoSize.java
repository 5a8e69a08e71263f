package video;

/** Stand-in for the video engine's video size. */
public class VideoSize {
}
