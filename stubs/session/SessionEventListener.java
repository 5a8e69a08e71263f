package session;

/** Stand-in for the video engine's DRM event listener. */
public interface SessionEventListener {
    void onSessionEvent(int windowIndex, Object periodId);

    class SessionDispatcher {
        public int windowIndex;
        public Object periodId;
    }
}
