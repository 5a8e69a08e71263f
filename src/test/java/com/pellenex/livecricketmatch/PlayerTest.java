/*
 * Robolectric tests for the movie player and the YouTube player screens. Each test runs a JDK
 * HttpServer on a free loopback port; it records every User-Agent and answers by path, so the
 * outcome shows which source the player picked. A playlist body succeeds only on the HLS path, and
 * a plain body only on the progressive one. The play helper builds the activity with URL and TITLE
 * extras and waits for the loader to hide. It keeps the controller so lifecycle steps can be
 * driven later. Link hand-off, empty extras, close-button timing and video id parsing are checked
 * without the server.
 */
package com.pellenex.livecricketmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.playdesitv.desitvserialapp.R;
import com.sun.net.httpserver.HttpServer;

import core.ExoPlayer;
import core.SimpleExoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * The server thread appends while the test thread reads and clears the list, so a
     * copy-on-write list is used.
     */
    private final List<String> userAgents = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private String base;
    private ActivityController<MoviePlayerActivity> controller;

    /** Paths ending "good.m3u8" (any case) answer a playlist, "/missing" 404, anything else a non-playlist body. */
    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            userAgents.add(exchange.getRequestHeaders().getFirst("User-Agent"));
            String path = exchange.getRequestURI().getPath();
            // The path is lowercased before the check, so /live/Good.M3U8 still gets the playlist
            // body.
            byte[] body = (path.toLowerCase().endsWith("good.m3u8") ? "#EXTM3U\n#EXT-X-ENDLIST\n" : "media").getBytes(StandardCharsets.UTF_8);
            // /missing returns 404 but still sends the plain body. Every other path returns 200.
            exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The base URL uses the port actually bound, since it differs on every run.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    private static Intent intent(Class<?> screen, String url, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("URL", url).putExtra("TITLE", title);
    }

    /** Starts the player as the app does and waits until the loader hides (ready or failed). */
    private MoviePlayerActivity play(String url) throws Exception {
        // The controller is kept in a field so a test can later pause, stop, restart or resume the
        // same activity.
        controller = Robolectric.buildActivity(MoviePlayerActivity.class, intent(MoviePlayerActivity.class, url, "T")).setup();
        MoviePlayerActivity activity = controller.get();
        TestBackend.idleUntil(() -> activity.binding.progressBar.getVisibility() == View.GONE);
        // The URL is passed as the assertion message, so a failure inside a loop names the case.
        assertEquals(url, View.GONE, activity.binding.progressBar.getVisibility());
        return activity;
    }

    @Test
    public void playsProgressiveUrl() throws Exception {
        MoviePlayerActivity activity = play(base + "/v.mp4");
        String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        assertEquals("T", ((TextView) activity.binding.playerView.findViewById(R.id.channelName)).getText().toString());
        // Exactly one request is expected. Its User-Agent is the app name, the version name, the
        // Android release and ExoPlayerLib/2.16.0.
        assertEquals(List.of(activity.getString(R.string.app_name) + "/" + version + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.16.0"), userAgents);
        assertEquals(View.GONE, activity.binding.playError.getVisibility());
        // The screen is kept on while a playable source is loaded.
        assertTrue(activity.binding.playerView.getKeepScreenOn());

        // Left and come back to, the screen goes on playing with the same player.
        ExoPlayer player = activity.player;
        // Pausing and stopping clears playWhenReady on the wrapped player without replacing it.
        // Restart and resume set the flag again on the same instance.
        controller.pause().stop();
        assertFalse(((SimpleExoPlayer) player).player.playWhenReady);
        controller.restart().resume();
        assertSame(player, activity.player);
        assertTrue(((SimpleExoPlayer) player).player.playWhenReady);
    }

    @Test
    public void playsHlsUrl() throws Exception {
        MoviePlayerActivity activity = play(base + "/live/Good.M3U8");
        assertEquals(View.GONE, activity.binding.playError.getVisibility());
        assertTrue(activity.binding.playerView.getKeepScreenOn());
    }

    /** A non-playlist body fails only on the HLS path, so the error tells which path was taken. */
    @Test
    public void contentTypeRules() throws Exception {
        // .m3u8 in any case, and an .ism Manifest with format=m3u8-aapl, take the HLS path. The
        // plain body fails there, so the error view shows.
        for (String hls : new String[]{"/a.m3u8", "/A.M3U8", "/a.ism/Manifest(format=m3u8-aapl)"}) {
            assertEquals(hls, View.VISIBLE, play(base + hls).binding.playError.getVisibility());
        }
        // m3u8 only in the query, an .ism Manifest without a format, and .mpd all take the
        // progressive path. There the plain body loads with no error.
        for (String progressive : new String[]{"/a.mp4", "/play?f=a.m3u8", "/a.ism/Manifest", "/a.mpd"}) {
            assertEquals(progressive, View.GONE, play(base + progressive).binding.playError.getVisibility());
        }
        // The list is cleared so the next check can prove no HTTP request was made.
        userAgents.clear();
        // RTSP (any case) goes to the progressive source, which cannot open it
        assertEquals(View.VISIBLE, play("RTSP://127.0.0.1:" + server.getAddress().getPort() + "/a.m3u8").binding.playError.getVisibility());
        // An empty list shows that the RTSP URL never reached the HTTP server, even though it
        // names that server's port.
        assertTrue(userAgents.isEmpty());
    }

    @Test
    public void unloadableUrlShowsError() throws Exception {
        int closedPort;
        // Binding and then releasing a socket leaves a port with nothing listening on it, so
        // connecting there fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        for (String url : new String[]{base + "/missing", "http://127.0.0.1:" + closedPort + "/v.mp4"}) {
            // Toasts are reset on each pass, so the length check sees this URL's toast and not the
            // previous one.
            ShadowToast.reset();
            MoviePlayerActivity activity = play(url);
            assertEquals(View.VISIBLE, activity.binding.playError.getVisibility());
            assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
            // On failure the screen stays open with the error shown, and it no longer keeps the
            // display on.
            assertFalse(activity.binding.playerView.getKeepScreenOn());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void storeAndDriveLinksHandOffAndEmptyExtrasClose() {
        for (String url : new String[]{"https://play.google.com/store/apps/details?id=x", "https://drive.google.com/file/d/x"}) {
            // Only create() runs. The hand-off VIEW intent must already be started at that point,
            // with the screen finishing.
            MoviePlayerActivity activity = Robolectric.buildActivity(MoviePlayerActivity.class, intent(MoviePlayerActivity.class, url, "T")).create().get();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(Uri.parse(url), started.getData());
            assertEquals(0x48080000, started.getFlags());
            assertTrue(activity.isFinishing());
        }
        // A null URL with an empty title closes the movie player. A null URL and a null title
        // close the YouTube player.
        assertTrue(Robolectric.buildActivity(MoviePlayerActivity.class, intent(MoviePlayerActivity.class, null, "")).create().get().isFinishing());
        assertTrue(Robolectric.buildActivity(YoutubePlayerActivity.class, intent(YoutubePlayerActivity.class, null, null)).create().get().isFinishing());
    }

    @Test
    public void closeFollowsControlsAndFinishes() throws Exception {
        MoviePlayerActivity activity = play(base + "/v.mp4");
        // The first tap hides close and the second shows it. After six seconds of looper time it
        // hides again on its own.
        activity.binding.playerView.performClick();
        assertEquals(View.GONE, activity.binding.close.getVisibility());
        activity.binding.playerView.performClick();
        assertEquals(View.VISIBLE, activity.binding.close.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, activity.binding.close.getVisibility());
        activity.binding.close.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void youtubeChannelPlaysAndControlsActOnPlayer() {
        YoutubePlayerActivity activity = Robolectric.buildActivity(YoutubePlayerActivity.class,
                intent(YoutubePlayerActivity.class, "https://www.youtube.com/watch?v=abcdefghi-_", "News")).setup().get();
        assertEquals("News", ((TextView) activity.findViewById(R.id.channelName)).getText().toString());
        // The id is taken from the v parameter and keeps its - and _ characters.
        assertEquals("abcdefghi-_", activity.player.videoId);
        assertTrue(activity.player.playing);
        activity.findViewById(R.id.playPause).performClick();
        assertFalse(activity.player.playing);
        activity.findViewById(R.id.playPause).performClick();
        assertTrue(activity.player.playing);
        activity.findViewById(R.id.forward).performClick();
        activity.findViewById(R.id.forward).performClick();
        // Two forward taps leave second at 20, which is 10 per tap.
        assertEquals(20.0f, activity.player.second, 0.0f);
        activity.findViewById(R.id.overlay).performClick();
        // The overlay tap sets the volume to 0. The mute tap then hides fadeViewHelper and the
        // panel tap shows it again.
        assertEquals(0.0f, activity.player.volume, 0.0f);
        activity.findViewById(R.id.mute).performClick();
        assertFalse(activity.screen.fadeViewHelper.visible);
        activity.findViewById(R.id.panel).performClick();
        assertTrue(activity.screen.fadeViewHelper.visible);
        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void youtubeVideoIdRules() {
        // Accepted forms are v anywhere in the query, youtu.be, embed, live and shorts paths with
        // trailing parameters, and a bare id. Each yields the same 11-character id.
        for (String url : new String[]{"https://www.youtube.com/watch?v=abcdefghijk", "https://m.youtube.com/watch?feature=x&v=abcdefghijk&t=3",
                "https://youtu.be/abcdefghijk?t=1", "https://www.youtube.com/embed/abcdefghijk", "https://www.youtube.com/live/abcdefghijk?si=x",
                "https://www.youtube.com/shorts/abcdefghijk", "abcdefghijk"}) {
            assertEquals(url, "abcdefghijk", YoutubePlayerActivity.videoId(url));
        }
        // A channel URL yields no id, and so do ids of 5 and 12 characters. Only exactly 11
        // characters pass.
        assertNull(YoutubePlayerActivity.videoId("https://www.youtube.com/channel/UCabcdefghijklmnopqrstuv"));
        assertNull(YoutubePlayerActivity.videoId("https://www.youtube.com/watch?v=short"));
        assertNull(YoutubePlayerActivity.videoId("https://www.youtube.com/watch?v=abcdefghijkl"));
    }
}
