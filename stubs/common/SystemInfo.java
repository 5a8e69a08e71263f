package common;

import android.os.Build;

/** Stand-in for the video engine's SDK level. */
public final class SystemInfo {
    public static int apiLevel = Build.VERSION.SDK_INT;
}
