/*
 * Checks that TaskRunnable, ViewTaskRunnable, DispatchRunnable and ListenerAdapter each reach the
 * right listener or target for the object they were built with. Every run is called directly on
 * the test thread and each callback appends to got. The final assertion therefore checks both what
 * was delivered and in what order. A run that must deliver nothing shows up only as an absence
 * from that list.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.Display;
import android.view.View;

import com.google.android.exoplayer2.source.hls.f_2;
import com.google.android.exoplayer2.ui.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import analytics.EventCollector;
import analytics.EventSink;
import audio.AudioEventListener;
import decoder.DecoderCounters;
import media.ProgressiveLoader;
import player.PlaybackState;
import player.PlayerException;
import player.PlayerInternal;
import player.PlayerMessage;
import player.TrackFormat;
import player.VolumeManager;
import playlist.PlaylistTracker;
import session.KeySession;
import session.SessionEventListener;
import session.SessionManager;
import video.FrameReleaseHelper;
import video.VideoEventListener;
import video.VideoSize;

@RunWith(RobolectricTestRunner.class)
public class EngineDispatchTest {
    private final List<Object> got = new ArrayList<>();

    @Test
    public void engineKindsDeliverToTheirListenerOrTarget() {
        // TaskRunnable 1: the message reaches its target; a failure is rethrown unchecked.
        PlayerMessage message = new PlayerMessage();
        message.type = 7;
        message.payload = "p";
        // The target records type and payload as "7:p", the first entry of got.
        message.target = (type, payload) -> got.add(type + ":" + payload);
        new TaskRunnable(new PlayerInternal(), message).run();
        // An exception thrown by the target must come back wrapped in a RuntimeException whose
        // cause is the PlayerException.
        message.target = (type, payload) -> { throw new PlayerException(); };
        try {
            new TaskRunnable(new PlayerInternal(), message).run();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof PlayerException);
        }

        // TaskRunnable 2, 4, 5, 6.
        AudioEventListener.AudioDispatcher audio = new AudioEventListener.AudioDispatcher();
        audio.listener = got::add;
        DecoderCounters counters = new DecoderCounters();
        new TaskRunnable(audio, counters).run();
        SessionEventListener.SessionDispatcher events = new SessionEventListener.SessionDispatcher();
        events.windowIndex = 2;
        events.periodId = "id";
        new TaskRunnable(events, (SessionEventListener) (w, id) -> got.add(w + ":" + id)).run();
        VideoEventListener.VideoDispatcher video = new VideoEventListener.VideoDispatcher();
        video.listener = new VideoEventListener() {
            public void onVideoSizeChanged(VideoSize size) {
                got.add(size);
            }

            public void onVideoError(Exception error) {
                got.add(error);
            }
        };
        VideoSize size = new VideoSize();
        Exception error = new Exception();
        new TaskRunnable(video, size).run();
        new TaskRunnable(video, error).run();

        // TaskRunnable 3: a session while the manager is referenced.
        SessionManager manager = new SessionManager();
        SessionManager.Reference ref = new SessionManager.Reference(manager, events);
        // With refCount 1 and a playback looper set, running the reference must add it to
        // manager.references and deliver nothing to got.
        manager.refCount = 1;
        manager.playbackLooper = Looper.getMainLooper();
        new TaskRunnable(ref, new TrackFormat()).run();
        assertEquals(Arrays.asList(ref), manager.references);

        // ListenerAdapter's engine owners.
        assertEquals(2000L, new ListenerAdapter(t -> t * 2).convert(1000L));
        PlaybackState state = new PlaybackState();
        new ListenerAdapter(state).invoke((player.PlayerApi.Listener) got::add);
        FrameReleaseHelper helper = new FrameReleaseHelper();
        Display display = ShadowDisplay.getDefaultDisplay();
        // At 50 Hz one frame lasts 1/50 s, which is 20,000,000 ns, the expected vsyncDuration. The
        // expected offset of 16,000,000 ns is 80 percent of that.
        shadowOf(display).setRefreshRate(50f);
        new ListenerAdapter(helper).onDisplayChanged(display);
        assertEquals(20000000L, helper.vsyncDuration);
        assertEquals(16000000L, helper.vsyncOffset);
        // Without a display, both fields are expected to fall back to Long.MIN_VALUE + 1.
        new ListenerAdapter(helper).onDisplayChanged(null);
        assertEquals(Long.MIN_VALUE + 1, helper.vsyncDuration);
        assertEquals(Long.MIN_VALUE + 1, helper.vsyncOffset);

        // ViewTaskRunnable 1 to 6.
        new ViewTaskRunnable(new VolumeManager() {
            public void update() {
                got.add("volume");
            }
        }).run();
        EventCollector collector = new EventCollector();
        collector.listeners.listeners.add((EventSink) got::add);
        new ViewTaskRunnable(collector).run();
        // The collector's sink added got's entry at index 7, and the test expects that same object
        // in eventTimes under key 1036. The run also empties the listener list.
        assertSame(got.get(7), collector.eventTimes.get(1036));
        assertTrue(collector.listeners.listeners.isEmpty());
        KeySession key = new KeySession();
        new ViewTaskRunnable(key).run();
        assertTrue(key.released);
        ProgressiveLoader loader = new ProgressiveLoader();
        loader.callback = got::add;
        new ViewTaskRunnable(loader).run();
        // Once released is set, a further run must not call the callback, so loader appears only
        // once in got.
        loader.released = true;
        new ViewTaskRunnable(loader).run();
        f_2 hls = new f_2();
        new ViewTaskRunnable(hls).run();
        assertTrue(hls.B);
        b_2 bar = new b_2(RuntimeEnvironment.getApplication());
        bar.visibilityListener = got::add;
        new ViewTaskRunnable(bar).run();
        // The bar ends up GONE and reports that visibility to its listener, which adds View.GONE
        // to got.
        assertEquals(View.GONE, bar.getVisibility());

        // DispatchRunnable 2: the pending playlist reload.
        PlaylistTracker.PlaylistEntry entry = new PlaylistTracker.PlaylistEntry() {
            public void loadPlaylist(Uri uri) {
                got.add(uri);
            }
        };
        // With loadPending set, the runnable must clear the flag and load the given uri.
        entry.loadPending = true;
        Uri uri = Uri.parse("live.m3u8");
        new DispatchRunnable(entry, uri).run();
        assertFalse(entry.loadPending);
        assertEquals(Arrays.asList("7:p", counters, "2:id", size, error, state, "volume", got.get(7), loader,
                View.GONE, uri), got);
    }
}
