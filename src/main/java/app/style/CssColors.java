package app.style;

import android.graphics.Color;

import c6.f0_2;

public class CssColors {
    public static String buildSelector(String className) {
        return StringBuilders.concatWithCapacity(StringRepeats.repeat(className, StringRepeats.repeat(className, 5)), ".", className, ",.", className).append(" *").toString();
    }

    public static String toRgbaString(int color) {
        // Alpha 0 to 255 is scaled to 0 to 1, so 128 gives 128/255, about 0.502.
        return f0_2.m("rgba(%d,%d,%d,%.3f)", Color.red(color), Color.green(color), Color.blue(color), (((double)Color.alpha(color))) / 255.0);
    }
}
