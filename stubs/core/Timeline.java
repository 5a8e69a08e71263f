package core;

/** Stand-in for the video engine's timeline: only the number of windows is kept. */
public class Timeline {
    public final int windowCount;

    public Timeline(int windowCount) {
        this.windowCount = windowCount;
    }

    public boolean isEmpty() {
        return windowCount == 0;
    }
}
