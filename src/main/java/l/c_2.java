package l;

public final class c_2 {
    // Refuses a null or empty string with the given message.
    public static void b(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }
}
