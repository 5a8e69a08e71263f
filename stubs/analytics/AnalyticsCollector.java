package analytics;

import android.os.Handler;
import android.os.Looper;

import util.HandlerWrapper;
import util.SystemHandlerWrapper;

/** Stand-in for the video engine's analytics collector; it collects nothing. */
public final class AnalyticsCollector {
    public final HandlerWrapper handler = new SystemHandlerWrapper(new Handler(Looper.getMainLooper()));
    public boolean released;
}
