package core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import source.BaseMediaSource;
import source.ShuffleOrder;
import util.HandlerWrapper;
import util.SystemHandlerWrapper;

/**
 * Stand-in for the video engine's playback side. Its handler runs on the main looper: message 17
 * sets the playlist, MSG_PREPARE opens each source on a worker thread and hands the outcome back to
 * the player. Message 10 (reselect tracks) has nothing to do.
 */
public class ExoPlayerImplInternal {
    public static final int MSG_PREPARE = 0;
    public final HandlerWrapper handler;
    public final ExoPlayerImpl player;
    public List<MediaSourceList.MediaSourceHolderRef> holders = new ArrayList<>();

    public ExoPlayerImplInternal(ExoPlayerImpl player) {
        this.player = player;
        handler = new SystemHandlerWrapper(new Handler(Looper.getMainLooper(), this::handleMessage));
    }

    private boolean handleMessage(Message message) {
        if (message.what == 17) {
            holders = ((MediaSourceListUpdateMessage) message.obj).mediaSourceHolders;
        } else if (message.what == MSG_PREPARE) {
            for (MediaSourceList.MediaSourceHolderRef holder : holders) {
                BaseMediaSource source = holder.mediaSource;
                new Thread(() -> {
                    IOException error = null;
                    try {
                        source.load();
                    } catch (IOException e) {
                        error = e;
                    }
                    IOException outcome = error;
                    handler.post(() -> player.onSourceLoaded(outcome));
                }).start();
            }
        }
        return true;
    }

    public static final class MediaSourceListUpdateMessage {
        public final List<MediaSourceList.MediaSourceHolderRef> mediaSourceHolders;

        /**
         * Only the holders are kept, whereas ExoPlayer carries the shuffle order, window index and
         * position with the update.
         */
        public MediaSourceListUpdateMessage(List<MediaSourceList.MediaSourceHolderRef> mediaSourceHolders,
                                            ShuffleOrder shuffleOrder, int windowIndex, long positionUs, Object unused) {
            this.mediaSourceHolders = mediaSourceHolders;
        }
    }
}
