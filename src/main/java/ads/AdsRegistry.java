/*
 * DEFAULT is one shared registry, and getListeners returns the same mutable list, so anything
 * added to listeners shows up in later iterations.
 */
package ads;

import java.util.ArrayList;
import java.util.List;

import listeners.VolumeListener;

/**
 * The active ad sessions that hear volume changes.
 */
public final class AdsRegistry {
    public static final AdsRegistry DEFAULT = new AdsRegistry();
    public final List<VolumeListener> listeners = new ArrayList<>();

    public Iterable<VolumeListener> getListeners() {
        return listeners;
    }
}
