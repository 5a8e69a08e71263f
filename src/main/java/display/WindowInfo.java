/*
 * Static slots filled elsewhere; until they are set, windowManager is null and density is 0.
 */
package display;

import android.view.WindowManager;

/**
 * The window manager and screen density the ads set-up found.
 */
public final class WindowInfo {
    public static WindowManager windowManager;
    public static float density;
}
