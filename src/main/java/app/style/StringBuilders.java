/*
 * Joins four strings into a StringBuilder that is presized to a caller-supplied capacity.
 */
package app.style;

public final class StringBuilders {
    public static StringBuilder concatWithCapacity(final int length, final String first,
        final String second, final String third, final String fourth) {
        return new StringBuilder(length).append(first).append(second).append(third).append(fourth);
    }
}
