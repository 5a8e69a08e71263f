/*
 * Wraps a view's context in the theme overlay named by its materialThemeOverlay attribute. It then
 * applies any android:theme or app:theme from the same attributes on top. A context with no
 * overlay set, or one already wrapped in that same overlay, is returned unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.playdesitv.desitvserialapp.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlays {
    public static final int[] themeAttrs;
    public static final int[] overlayAttrs;

    static {
        // Index 0 is android:theme and index 1 is app:theme; the reads below rely on this order.
        themeAttrs = new int[]{android.R.attr.theme, R.attr.theme};
        overlayAttrs = new int[]{R.attr.materialThemeOverlay};
    }

    public static Context wrapWithOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int overlayResourceId = ta.getResourceId(0, 0);
        ta.recycle();
        boolean wrapped = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == overlayResourceId;
        // Zero means no overlay was given. Matching the wrapper's theme id prevents stacking the
        // same overlay twice when views nest.
        if (overlayResourceId == 0 || wrapped) {
            return context;
        }
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, overlayResourceId);
        // Read with no default style, so only values in the given attribute set are found.
        TypedArray themeArray = context.obtainStyledAttributes(attrs, themeAttrs);
        int androidThemeResId = themeArray.getResourceId(0, 0);
        int appThemeResId = themeArray.getResourceId(1, 0);
        themeArray.recycle();
        // android:theme takes precedence over app:theme
        int themeId = androidThemeResId != 0 ? androidThemeResId : appThemeResId;
        if (themeId != 0) {
            // Applying with force true lets the view's own theme override matching values from the
            // overlay.
            themedContext.getTheme().applyStyle(themeId, true);
        }
        return themedContext;
    }
}
