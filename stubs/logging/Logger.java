package logging;

import android.util.Log;

/** Stand-in for the Cardinal 3-D Secure SDK's logger: writes to the Android log. */
public final class Logger {
    private static final Logger instance = new Logger();

    public static Logger getInstance() {
        return instance;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }
}
