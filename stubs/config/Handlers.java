package config;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Mobile Ads SDK handlers.
 */
public final class Handlers {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
}
