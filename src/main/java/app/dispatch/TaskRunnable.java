/*
 * Packs player, audio, video and session callbacks into one Runnable so they can be posted to
 * another thread. Each constructor fixes a kind code with a target and a payload, and run casts
 * them back for that kind. Most branches forward one value to a listener held by the target. Kind
 * 1 delivers a player message, and kind 3 acquires a session only while its manager is still
 * referenced.
 */
package app.dispatch;

import android.os.Looper;

import java.util.Collections;
import java.util.Objects;

import audio.AudioEventListener;
import common.Logger;
import common.SystemInfo;
import decoder.DecoderCounters;
import player.PlayerException;
import player.PlayerInternal;
import player.PlayerMessage;
import player.TrackFormat;
import session.SessionEventListener;
import session.SessionManager;
import video.VideoEventListener;
import video.VideoSize;

public final class TaskRunnable implements Runnable {
    /**
     * Fixed per constructor; target and payload must match the casts in that branch of run, or
     * ClassCastException is thrown.
     */
    public final int kind;
    public final Object target, payload;

    public TaskRunnable(VideoEventListener.VideoDispatcher holder, VideoSize result) {
        kind = 5;
        target = holder;
        payload = result;
    }

    public TaskRunnable(PlayerInternal wrapper, PlayerMessage message) {
        kind = 1;
        target = wrapper;
        payload = message;
    }

    public TaskRunnable(AudioEventListener.AudioDispatcher timer, DecoderCounters event) {
        kind = 2;
        target = timer;
        payload = event;
    }

    public TaskRunnable(SessionManager.Reference observer, TrackFormat format) {
        kind = 3;
        target = observer;
        payload = format;
    }

    public TaskRunnable(SessionEventListener.SessionDispatcher task,
                        SessionEventListener runnable) {
        kind = 4;
        target = task;
        payload = runnable;
    }

    public TaskRunnable(VideoEventListener.VideoDispatcher timer, Exception e) {
        kind = 6;
        target = timer;
        payload = e;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                QueryHolder owner = (QueryHolder) target;
                String sql = (String) payload;
                owner.statement.onQuery(sql, Collections.<Object>emptyList());
            }
            case 1 -> {
                PlayerInternal handler = (PlayerInternal) target;
                PlayerMessage message = (PlayerMessage) payload;
                Objects.requireNonNull(handler);
                // run cannot throw the checked PlayerException, so a delivery failure is logged
                // and rethrown unchecked rather than swallowed.
                try {
                    handler.deliver(message);
                } catch (PlayerException e) {
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            }
            case 2 -> {
                AudioEventListener.AudioDispatcher owner = (AudioEventListener.AudioDispatcher) target;
                DecoderCounters event = (DecoderCounters) payload;
                // The dispatcher must be non-null; the counters are passed unchanged to its
                // listener.
                Objects.requireNonNull(owner);
                synchronized (event) {
                }
                AudioEventListener dispatcher = owner.listener;
                int i = SystemInfo.apiLevel;
                dispatcher.onDecoderDisabled(event);
                return;
            }
            case 3 -> {
                SessionManager.Reference dispatcher = (SessionManager.Reference) target;
                TrackFormat format = (TrackFormat) payload;
                SessionManager player = dispatcher.manager;
                // A reference only gets a session while the manager's count is non-zero and the
                // reference itself has not been released; otherwise nothing happens. The playback
                // looper must already be set, or requireNonNull throws.
                if (player.refCount != 0) {
                    if (dispatcher.released) {
                        return;
                    }
                    Looper looper = player.playbackLooper;
                    Objects.requireNonNull(looper);
                    dispatcher.session = player.acquire(looper,
                            dispatcher.events, format, false);
                    // The reference is registered with the manager only after its session has been
                    // acquired.
                    dispatcher.manager.references.add(dispatcher);
                }
            }
            case 4 -> {
                SessionEventListener.SessionDispatcher listener = (SessionEventListener.SessionDispatcher) target;
                SessionEventListener analytics =
                        (SessionEventListener) payload;
                // Passes the dispatcher's stored window index and period id to the listener given
                // as payload.
                analytics.onSessionEvent(listener.windowIndex, listener.periodId);
            }
            case 5 -> {
                VideoEventListener.VideoDispatcher owner = (VideoEventListener.VideoDispatcher) target;
                VideoSize result = (VideoSize) payload;
                int i = SystemInfo.apiLevel;
                owner.listener.onVideoSizeChanged(result);
            }
            default -> {
                // Kind 6 reports the stored exception to the video listener.
                VideoEventListener.VideoDispatcher owner = (VideoEventListener.VideoDispatcher) target;
                Exception source = (Exception) payload;
                VideoEventListener weak = owner.listener;
                int available = SystemInfo.apiLevel;
                weak.onVideoError(source);
            }
        }
    }
}
