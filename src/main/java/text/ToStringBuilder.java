package text;

/**
 * A StringBuilder that starts with the given text.
 */
public final class ToStringBuilder {
    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
