package analytics;

/** Stand-in for the video engine's analytics listener. */
public interface EventSink {
    /**
     * Abstract here, while the video engine's listener gives every callback an empty default body.
     */
    void onPlayerReleased(EventTime eventTime);

    class EventTime {
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
