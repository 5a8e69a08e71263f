/*
 * Robolectric tests of live TV navigation: the playlist list, the channel list inside
 * ChannelsActivity, a nested m3u list, and how a channel click is routed by its source type. The
 * list helper waits until a RecyclerView has an adapter and at least one laid-out child, so
 * getChildAt(...).performClick() has a view to click. The started helper reduces the next started
 * activity to "SimpleName URL", or null when nothing started, so one string comparison covers both
 * the target screen and the URL.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.livecricketmatch.ChannelsActivity;
import com.pellenex.livecricketmatch.TestBackend;
import com.pellenex.livecricketmatch.database.DBHelper;
import com.pellenex.livecricketmatch.models.Channel;
import com.pellenex.livecricketmatch.models.TvPlaylist;
import com.playdesitv.desitvserialapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.adapters.ChannelAdapter;
import app.handlers.ItemClickListener;

@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {

    @Before
    public void start() throws Exception {
        // Started before each test, because the channel fragments fetch their rows as soon as they
        // are created.
        TestBackend.start();
    }

    @After
    public void closeDatabase() {
        // Closes and clears the static database instance, so each test opens its own.
        if (DBHelper.instance != null) {
            DBHelper.instance.close();
            DBHelper.instance = null;
        }
    }

    private static RecyclerView list(Fragment fragment) throws Exception {
        RecyclerView list = fragment.requireView().findViewById(R.id.channels_list);
        // The child count matters: until layout has run, getChildAt returns null even when the
        // adapter is set.
        TestBackend.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A null result is how the tests show that a click started nothing.
        if (intent == null) {
            return null;
        }
        String name = intent.getComponent().getClassName();
        // Keeps only the text after the last dot of the class name, so the expected strings can
        // use simple names.
        return name.substring(name.lastIndexOf('.') + 1) + " " + intent.getStringExtra("URL");
    }

    @Test
    public void playlistsThenChannelsThenNestedM3uList() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChannelsFragment playlists = new ChannelsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, playlists).commitNow();
        RecyclerView rows = list(playlists);
        // The server returns two playlists; the second row is the one named "Sports".
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.getChildAt(1).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals("Sports", ((TvPlaylist) intent.getParcelableExtra("PLAYLIST")).getName());

        // The captured intent is replayed into a real ChannelsActivity, whose fragment_container
        // holds that playlist's channels.
        ChannelsActivity activity = Robolectric.buildActivity(ChannelsActivity.class, intent).setup().get();
        Fragment sports = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView channels = list(sports);
        assertEquals(2, channels.getAdapter().getItemCount());
        // "Match Day" is premium: refused to a non-subscriber.
        channels.getChildAt(1).performClick();
        assertEquals("This content is only available for premium users", ShadowToast.getTextOfLatestToast());
        // The premium refusal shows its toast and starts no activity.
        assertNull(started(activity));

        // "Sports Pack" is an m3u playlist: its entries open on top, Back returns.
        channels.getChildAt(0).performClick();
        // Idled so the transaction that puts the nested list into fragment_container has run.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment nested = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView entries = list(nested);
        assertEquals(2, entries.getAdapter().getItemCount());
        entries.getChildAt(0).performClick();
        // The expected URL is built from the server's own address: "api/" is replaced with
        // "media/sports1.m3u8".
        assertEquals("MoviePlayerActivity " + TestBackend.server.url().replace("api/", "media/sports1.m3u8"), started(activity));
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back pops the nested list and must restore the same fragment instance that was shown
        // before it.
        assertEquals(sports, activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }

    /** url and .m3u8 channels open the player, youtube the YouTube player, any other source nothing. */
    @Test
    public void channelSourceRouting() throws Exception {
        // The activity serves only as a context for the adapter. The ChannelAdapter, built with an
        // empty list, is just the adapter that ItemClickListener needs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelsActivity.class).putExtra("PLAYLIST", new TvPlaylist(1, "News"));
        ChannelsActivity activity = Robolectric.buildActivity(ChannelsActivity.class, intent).setup().get();
        ChannelAdapter adapter = new ChannelAdapter(activity, List.of());
        String[][] cases = {
                {"url", "http://h/a.mp4", "MoviePlayerActivity http://h/a.mp4"},
                {"stream", "http://h/live.m3u8", "MoviePlayerActivity http://h/live.m3u8"},
                {"youtube", "https://y/watch?v=x", "YoutubePlayerActivity https://y/watch?v=x"},
                {"stream", "http://h/live.ts", null},
        };
        for (String[] c : cases) {
            // Each case supplies the channel's source type and URL as its fourth and fifth
            // arguments; the click is called directly, with no view.
            new ItemClickListener(new Channel(1, "C", "", c[0], c[1], false), adapter).onClick(null);
            // The URL is passed as the assertion message, so a failure names its case. The ".ts"
            // stream case expects null, meaning no activity started.
            assertEquals(c[1], c[2], started(activity));
        }
    }
}
