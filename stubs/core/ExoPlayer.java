package core;

import android.content.Context;

/** Stand-in for the video engine's player type and its builder. */
public interface ExoPlayer extends Player {

    final class Builder {
        public final Context context;
        public boolean buildCalled;
        public TrackSelectorProvider trackSelectorSupplier;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
