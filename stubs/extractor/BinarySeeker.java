package extractor;

/** Stand-in for the video engine's binary search seeker. */
public class BinarySeeker {

    public interface TimeConverter {
        long convert(long timeUs);
    }
}
