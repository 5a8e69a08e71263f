package upstream;

/** Stand-in for the video engine's retry policy type. */
public interface LoadErrorHandlingPolicy {
}
