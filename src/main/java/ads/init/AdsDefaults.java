/*
 * Holds one shared constant, DEFAULT_MODE, whose value is zero.
 */
package ads.init;

public final class AdsDefaults {
    public static final int DEFAULT_MODE = 0;
}
