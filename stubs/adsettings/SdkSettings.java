package adsettings;

/**
 * Stand-in for the ads SDK settings.
 */
public final class SdkSettings {
}
