package hls;

/** Stand-in for the video engine's HLS extractor factory type. */
public interface HlsExtractorFactory {
}
