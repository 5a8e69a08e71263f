package config;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Mobile Ads SDK flag values.
 */
public final class FlagStore {
    public static final FlagStore INSTANCE = new FlagStore();
    public final Map<Flag<?>, Boolean> values = new HashMap<>();
}
