package core;

import android.media.AudioTrack;
import android.os.Looper;
import android.view.Surface;

import java.util.List;

import analytics.AnalyticsCollector;

/**
 * Stand-in for the video engine's player: renders nothing. `player` does the work; the managers
 * hold no locks, focus or receivers, so releasing them changes nothing.
 */
public final class SimpleExoPlayer implements ExoPlayer {
    public final ExoPlayerImpl player = new ExoPlayerImpl();
    public AudioTrack keepSessionIdAudioTrack;
    public final AudioBecomingNoisyManager audioBecomingNoisyManager = new AudioBecomingNoisyManager();
    public final StreamVolumeManager streamVolumeManager;
    public final WakeLockManager wakeLockManager = new WakeLockManager();
    public final WifiLockManager wifiLockManager = new WifiLockManager();
    public final AudioFocusManager audioFocusManager = new AudioFocusManager();
    public final AnalyticsCollector analyticsCollector = new AnalyticsCollector();
    public Surface ownedSurface;
    public boolean isPriorityTaskManagerRegistered;
    public List<Object> currentCues;

    public SimpleExoPlayer(ExoPlayer.Builder builder) {
        streamVolumeManager = new StreamVolumeManager(builder.context);
    }

    /** The player is used from the main thread only. */
    public void verifyApplicationThread() {
        // Checks against the main looper only, whereas ExoPlayer checks the looper the player was
        // built for.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public void prepare() {
        player.prepare();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    /** No surface is ever attached. */
    public void removeSurfaceCallbacks() {
    }

    /** Stand-in: has no noisy-audio receiver to switch. */
    public static final class AudioBecomingNoisyManager {
        public void setEnabled(boolean enabled) {
        }
    }
}
