package media;

/** Stand-in for the video engine's media period. */
public interface Period {

    interface Callback {
        void onLoadRequested(ProgressiveLoader loader);
    }
}
