package loadingbutton.listeners;

import android.graphics.Paint;

/**
 * Part of the loading-button stand-in (see com.dx.dxloadingbutton.lib.LoadingButton): the body's
 * shadow, whose depth follows the ripple.
 */
public final class RippleHelper {
    private RippleHelper() {}

    public static void applyRadius(Paint paint, float radius) {
        paint.setShadowLayer(radius, 0f, 2f, 0x40000000);
    }
}
