package c6;

import java.util.Locale;

public final class f0_2 {
    // Formats the same in every locale (a point for decimals).
    public static String m(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
