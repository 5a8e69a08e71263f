package session;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import player.TrackFormat;

/** Stand-in for the video engine's DRM session manager: hands out key sessions while referenced. */
public class SessionManager {
    public int refCount;
    public Looper playbackLooper;
    public final List<Reference> references = new ArrayList<>();

    public KeySession acquire(Looper looper, SessionEventListener.SessionDispatcher events, TrackFormat format,
                              boolean placeholder) {
        return new KeySession();
    }

    public static class Reference {
        public final SessionManager manager;
        public final SessionEventListener.SessionDispatcher events;
        public boolean released;
        public KeySession session;

        public Reference(SessionManager manager, SessionEventListener.SessionDispatcher events) {
            this.manager = manager;
            this.events = events;
        }
    }
}
