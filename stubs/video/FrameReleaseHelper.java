package video;

import android.view.Display;

/** Stand-in for the video engine's frame timing helper: keeps the display's vsync period. */
public class FrameReleaseHelper {
    public long vsyncDuration;
    public long vsyncOffset;

    public static class DisplayHelper {

        public interface Listener {
            void onDisplayChanged(Display display);
        }
    }
}
