package decoder;

/** Stand-in for the video engine's decoder counters. */
public class DecoderCounters {
}
