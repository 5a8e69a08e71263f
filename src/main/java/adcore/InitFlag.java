/*
 * Holds one public flag, false until a caller sets it after the one-time set-up has run.
 */
package adcore;

/**
 * Whether a one-time set-up has run.
 */
public final class InitFlag {
    public boolean initialized;

    public InitFlag(int id) {
    }
}
