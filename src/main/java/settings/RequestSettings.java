/*
 * An immutable holder for one int mode, set at construction.
 */
package settings;

/**
 * The ad request settings, by mode.
 */
public final class RequestSettings {
    public final int mode;

    public RequestSettings(int mode) {
        this.mode = mode;
    }
}
