package media;

/** Stand-in for the video engine's sample queue. */
public class MediaQueue {

    public interface UpstreamListener {
    }
}
