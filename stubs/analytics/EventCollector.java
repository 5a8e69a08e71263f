package analytics;

import android.os.SystemClock;
import android.util.SparseArray;

import common.ListenerGroup;

/** Stand-in for the video engine's analytics event collector. */
public class EventCollector {
    public final SparseArray<EventSink.EventTime> eventTimes = new SparseArray<>();
    public final ListenerGroup listeners = new ListenerGroup();

    public EventSink.EventTime currentEventTime() {
        // Only the clock is set here, while the video engine's event time also names the timeline,
        // window and media period.
        return new EventSink.EventTime(SystemClock.elapsedRealtime());
    }
}
