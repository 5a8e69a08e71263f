package trackselection;

/** Stand-in for the video engine's track selector. */
public abstract class TrackSelector {
    public InvalidationListener listener;

    public interface InvalidationListener {
    }
}
