/*
 * Formats CSS text: a selector for a class and its descendants, and an rgba() color string built
 * from a packed Android color int.
 */
package app.style;

import android.graphics.Color;

import java.util.Locale;

public class CssColors {
    public static String buildSelector(String className) {
        // For the class "x" this yields ".x,.x *". The capacity adds 5 for the fixed characters
        // ".", ",.", and " *".
        return StringBuilders.concatWithCapacity(className.length() * 2 + 5, ".", className, ",.", className).append(" *").toString();
    }

    public static String toRgbaString(int color) {
        // Alpha is scaled from 0–255 to 0–1 with three decimals; for example, alpha 128 gives
        // 0.502. Locale.US keeps the decimal point a dot.
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", Color.red(color), Color.green(color), Color.blue(color), (((double)Color.alpha(color))) / 255.0);
    }
}
