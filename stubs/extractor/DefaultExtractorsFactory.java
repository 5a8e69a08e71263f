package extractor;

/** Stand-in for the video engine's container extractors; the stand-in parses no media. */
public final class DefaultExtractorsFactory {
}
