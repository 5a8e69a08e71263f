package session;

/** Stand-in for the video engine's DRM key session; finish() releases it. */
public class KeySession {
    public boolean released;

    public void finish(Object events) {
        released = true;
    }
}
