package upstream;

/** Stand-in for the video engine's default retry policy: the stand-in makes one try. */
public final class DefaultLoadErrorHandlingPolicy implements LoadErrorHandlingPolicy {
}
