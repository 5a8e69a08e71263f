package admob;

import android.os.Bundle;

/**
 * Stand-in for the AdMob ad request: its extras, one bundle per adapter class name.
 */
public final class AdMobRequest {
    public final Bundle extras;

    /**
     * Made by passing the builder in, where AdMob's AdRequest is made by the builder's build().
     */
    public AdMobRequest(Builder builder) {
        extras = builder.extras;
    }

    public static final class Builder {
        final Bundle extras = new Bundle();

        public Builder addExtras(Class<?> adapter, Bundle adapterExtras) {
            extras.putBundle(adapter.getName(), adapterExtras);
            return this;
        }
    }
}
