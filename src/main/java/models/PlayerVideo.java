/*
 * One callback with the playing flag and the position in float seconds.
 */
package models;

/** Told by a YouTube player when its video starts or stops playing, with the position in seconds. */
public interface PlayerVideo {
    void onStateChanged(boolean playing, float second);
}
