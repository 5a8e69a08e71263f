package util;

import android.os.Build;

import java.util.regex.Pattern;

/** Stand-in for the video engine's utilities. */
public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    /** A SmoothStreaming manifest path; group 2 is what follows "manifest". */
    public static final Pattern ISM_URL_PATTERN = Pattern.compile(".*\\.isml?(?:/(manifest(.*))?)?");

    /** Milliseconds to microseconds; the unset time (Long.MIN_VALUE + 1) stays unset. */
    public static long msToUs(long timeMs) {
        return timeMs == -9223372036854775807L ? timeMs : timeMs * 1000;
    }
}
