package common;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the video engine's listener set: queued events reach every listener on flush(). */
public class ListenerGroup {
    public final List<Object> listeners = new ArrayList<>();
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public void enqueue(int eventId, Event event) {
        for (Object listener : new ArrayList<>(listeners)) {
            queue.add(() -> event.invoke(listener));
        }
    }

    public void flush() {
        while (!queue.isEmpty()) {
            queue.poll().run();
        }
    }

    public void release() {
        listeners.clear();
        queue.clear();
    }

    public interface Event {
        void invoke(Object listener);
    }
}
