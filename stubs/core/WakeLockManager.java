package core;

/** Stand-in for the video engine's wake lock holder; it takes no lock. */
public final class WakeLockManager {
    public boolean stayAwake;

    public void updateWakeLock() {
    }
}
