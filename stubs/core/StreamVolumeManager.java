package core;

import android.content.BroadcastReceiver;
import android.content.Context;

/** Stand-in for the video engine's volume watcher; it registers no receiver. */
public final class StreamVolumeManager {
    public final Context applicationContext;
    public VolumeChangeReceiver receiver;

    public StreamVolumeManager(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public abstract static class VolumeChangeReceiver extends BroadcastReceiver {
    }
}
