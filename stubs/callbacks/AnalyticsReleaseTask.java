package callbacks;

import analytics.AnalyticsCollector;

/** Stand-in for the video engine's analytics release, posted when the player is released. */
public final class AnalyticsReleaseTask implements Runnable {
    public final AnalyticsCollector collector;

    public AnalyticsReleaseTask(AnalyticsCollector collector) {
        this.collector = collector;
    }

    @Override
    public void run() {
        // Only sets the flag, while the video engine's collector also tells its listeners the
        // player was released and then releases them.
        collector.released = true;
    }
}
