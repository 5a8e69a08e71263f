package trackselection;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for the video engine's track selector: keeps the size limits it is given. */
public final class DefaultTrackSelector extends TrackSelector {
    public final AtomicReference<Parameters> parametersReference =
            new AtomicReference<>(new Parameters(Integer.MAX_VALUE, Integer.MAX_VALUE));

    /**
     * The context is ignored here; the engine's selector takes its default parameters, such as the
     * viewport size, from it.
     */
    public DefaultTrackSelector(Context context) {
    }

    public static final class Parameters {
        public final int maxVideoWidth, maxVideoHeight;

        public Parameters(int maxVideoWidth, int maxVideoHeight) {
            this.maxVideoWidth = maxVideoWidth;
            this.maxVideoHeight = maxVideoHeight;
        }
    }

    public static final class ParametersBuilder {
        public int maxVideoWidth, maxVideoHeight;

        public ParametersBuilder(Parameters parameters, Object unused) {
            maxVideoWidth = parameters.maxVideoWidth;
            maxVideoHeight = parameters.maxVideoHeight;
        }

        public Parameters build() {
            return new Parameters(maxVideoWidth, maxVideoHeight);
        }
    }
}
