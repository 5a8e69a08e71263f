/*
 * Static guards that throw IllegalArgumentException with the caller's message and return nothing
 * when the argument passes.
 */
package checks;

/**
 * Argument checks.
 */
public final class Preconditions {
    /** Throws IllegalArgumentException with the message when the value is null. */
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Throws IllegalArgumentException with the message when the string is null or empty. */
    public static void checkNotEmpty(String value, String message) {
        // A string of only spaces is not empty, so it passes.
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }
}
