package core;

/** Stand-in for the video engine's Wi-Fi lock holder; it takes no lock. */
public final class WifiLockManager {
    public boolean stayAwake;

    public void updateWifiLock() {
    }
}
