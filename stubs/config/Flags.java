package config;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads SDK flags.
 */
public final class Flags {
    public static final Flag<Boolean> INITIALIZATION_FLAG = new Flag<>();

    /** Puts each flag's default in the store. */
    public static void init(Context context) {
        FlagStore.INSTANCE.values.putIfAbsent(INITIALIZATION_FLAG, true);
    }
}
