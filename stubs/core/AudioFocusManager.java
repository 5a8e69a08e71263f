package core;

/** Stand-in for the video engine's audio focus holder; it requests no focus. */
public final class AudioFocusManager {
    public Object playerControl;

    public void abandonAudioFocus() {
    }
}
