package common;

import android.util.Log;

/** Stand-in for the video engine's logger. */
public final class Logger {

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
