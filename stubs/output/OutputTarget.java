package output;

/** Stand-in for the video engine's output target type. */
public interface OutputTarget {
}
