package util;

import android.util.Log;

/** Stand-in for the video engine's logger. */
public final class LogUtil {

    public static void w(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
