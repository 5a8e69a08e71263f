package extractor;

/** Stand-in for the video engine's seek time source. */
public interface TimestampSource {
    long toTimestamp(long timeUs);
}
