/*
 * Checks that buildSelector turns "c" into a selector for the class and its descendants, and that
 * toRgbaString writes alpha with a dot under the German locale, where the default decimal
 * separator is a comma. Alpha 128 gives 128/255 ≈ 0.50196, written as 0.502.
 */
package app.style;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import java.util.Locale;

import org.junit.Test;

public class CssColorsTest {
    @Test
    public void buildsTheSelectorAndRgbaInAnyLocale() {
        assertEquals(".c,.c *", CssColors.buildSelector("c"));
        Locale locale = Locale.getDefault();
        // The previous default locale is restored in finally, so other tests in the same JVM are
        // not affected.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("rgba(255,0,0,0.502)", CssColors.toRgbaString(Color.argb(128, 255, 0, 0)));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
