package config;

/**
 * Stand-in for a Mobile Ads SDK flag: its value is kept in {@link FlagStore}.
 */
public final class Flag<T> {
}
