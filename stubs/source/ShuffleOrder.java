package source;

/** Stand-in for the video engine's shuffle order. */
public interface ShuffleOrder {
    ShuffleOrder cloneAndInsert(int insertionIndex, int insertionCount);

    /** Playlist order, whatever its length. */
    final class Unshuffled implements ShuffleOrder {
        @Override
        public ShuffleOrder cloneAndInsert(int insertionIndex, int insertionCount) {
            // Returns itself because it keeps no length; the engine's unshuffled order returns a
            // new one, longer by insertionCount.
            return this;
        }
    }
}
