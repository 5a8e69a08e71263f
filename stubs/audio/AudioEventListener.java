package audio;

import decoder.DecoderCounters;

/** Stand-in for the video engine's audio event listener. */
public interface AudioEventListener {
    void onDecoderDisabled(DecoderCounters counters);

    class AudioDispatcher {
        /**
         * Only the listener is held here, while the video engine's audio dispatcher also keeps a
         * handler and posts each call on it.
         */
        public AudioEventListener listener;
    }
}
