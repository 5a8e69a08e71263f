package core;

import trackselection.TrackSelector;

/** Stand-in for the video engine's track selector supplier. */
public final class TrackSelectorProvider {
    public final TrackSelector selector;

    public TrackSelectorProvider(TrackSelector selector) {
        this.selector = selector;
    }
}
