package player;

/** Stand-in for the video engine's volume watcher; the stand-in has no stream volume to read. */
public class VolumeManager {

    public void update() {
    }

    public static class ChangeReceiver {
        public static int receiverCount;
    }
}
