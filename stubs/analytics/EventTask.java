package analytics;

import common.ListenerGroup;

/** Stand-in for the video engine's analytics event; kind 1, player released, is the only one posted. */
public class EventTask implements ListenerGroup.Event {
    public final EventSink.EventTime eventTime;
    public final int kind;

    public EventTask(EventSink.EventTime eventTime, int kind) {
        this.eventTime = eventTime;
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        ((EventSink) listener).onPlayerReleased(eventTime);
    }
}
