package extractor;

/** Stand-in for the video engine's seek source type. */
public interface SeekSource {
}
