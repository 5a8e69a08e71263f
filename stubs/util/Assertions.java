package util;

/** Stand-in for the video engine's assertions. */
public final class Assertions {

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static <T> T checkStateNotNull(T reference) {
        checkState(reference != null);
        return reference;
    }
}
