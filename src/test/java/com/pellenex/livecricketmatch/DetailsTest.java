/*
 * Robolectric tests for the movie and show detail screens, the episodes list and the favourites
 * tab, all run against a local test backend started before each test. The helpers build each
 * screen from the extras a card would send, then idle the main looper until the screen's loading
 * view hides, so the assertions see a finished layout. Started activities are read back from the
 * Robolectric shadow rather than launched; the episodes screen is built by hand from the intent
 * the show screen emitted. After every test the shared database helper is closed and cleared, so
 * the next test opens a fresh one.
 */
package com.pellenex.livecricketmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pellenex.livecricketmatch.database.DBHelper;
import com.pellenex.livecricketmatch.models.Genre;
import com.pellenex.livecricketmatch.models.ServerResponse;
import com.pellenex.livecricketmatch.models.Subscription;
import com.playdesitv.desitvserialapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import app.ads2.ApiClient;
import app.data.AppPreferences;
import app.handlers.MovieListCallback;
import app.home.FavouriteFragment;
import app.util.Api;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    /**
     * Gives access to preferences and DAOs on the Robolectric application. Tests use it to seed
     * genres and subscriptions and to read favourites back. JUnit makes a new instance for each
     * test, so this field is created again every time.
     */
    private final AppPreferences data = new AppPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void start() throws Exception {
        // This must run before any screen is built, because every screen below loads its content
        // from the test backend.
        TestBackend.start();
    }

    @After
    public void closeDatabase() {
        // Clearing the static instance after closing it makes the next test open a new helper. A
        // closed helper left in place would be handed to later tests.
        DBHelper.instance.close();
        DBHelper.instance = null;
    }

    /** The details screen as a card opens it. */
    private static MovieDetailsActivity movie(int id) throws Exception {
        // The title is derived from the id, so movie 3 is titled T3, which the favourites test
        // later reads back from the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class)
                .putExtra("MOVIE_ID", id).putExtra("MOVIE_TITLE", "T" + id).putExtra("MOVIE_POSTER", "p").putExtra("MOVIE_BANNER", "b");
        MovieDetailsActivity activity = Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
        // The wait ends on either outcome: the screen finishing after a failed lookup, or
        // recentList going to GONE. Waiting on only one of them would hang the unknown-id test or
        // return before the content is there.
        TestBackend.idleUntil(() -> activity.isFinishing() || ((View) activity.binding.recentList).getVisibility() == View.GONE);
        return activity;
    }

    private static ShowDetailsActivity show(int id, boolean premium) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowDetailsActivity.class)
                .putExtra("SHOW_ID", id).putExtra("SHOW_TITLE", "S" + id).putExtra("SHOW_POSTER", "p").putExtra("SHOW_BANNER", "b")
                .putExtra("PREMIER_SHOW", premium);
        ShowDetailsActivity activity = Robolectric.buildActivity(ShowDetailsActivity.class, intent).setup().get();
        // The wait stops once moreShowsProgress is hidden. The offline test adds its own wait on
        // finishing after this returns.
        TestBackend.idleUntil(() -> activity.binding.moreShowsProgress.getVisibility() == View.GONE);
        return activity;
    }

    private static View item(RecyclerView list, int position) {
        // The looper is idled first so the RecyclerView lays out its rows. findViewByPosition
        // returns null for a position that has not been laid out yet.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String started(Activity activity, String extra) {
        // Takes the next started intent and returns its short class name plus one extra. For
        // example, a player start with URL …/media/m1.mp4 becomes "MoviePlayerActivity
        // …/media/m1.mp4". Each call consumes one started intent, and the call throws if nothing
        // was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        String name = intent.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1) + " " + intent.getExtras().get(extra);
    }

    @Test
    public void movieDetailsRelatedMoviesAndWatch() throws Exception {
        // Genre 1 is seeded before the screen opens, so the movie's genre can be shown by name as
        // Action in priceText.
        data.genreDao.insertAll(List.of(new Genre(1, "Action")));
        MovieDetailsActivity activity = movie(1);
        assertEquals("Action", activity.binding.priceText.getText().toString());
        assertEquals("4.5", ((TextView) activity.binding.sliderView).getText().toString());
        assertEquals("2h 05m", activity.binding.ratingText.getText().toString());
        assertEquals("A chase down a river.", activity.binding.subtitleText.getText().toString());
        assertEquals(3, activity.binding.mainList.getAdapter().getItemCount());

        ((View) activity.binding.section3).performClick();
        // The expected URL is built from the backend base by swapping its api/ segment for
        // media/m1.mp4, so it matches whatever port the server was given.
        assertEquals("MoviePlayerActivity " + TestBackend.server.url().replace("api/", "media/m1.mp4"), started(activity, "URL"));

        // Another movie opened from inside replaces this screen.
        item(activity.binding.mainList, 1).performClick();
        // Row 1 of mainList is the related movie with id 2. The intent carries that id as
        // MOVIE_ID.
        assertEquals("MovieDetailsActivity 2", started(activity, "MOVIE_ID"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownMovieToastsAndCloses() throws Exception {
        // Id 99 is unknown to the backend, so movie() returns through the isFinishing branch of
        // its wait.
        MovieDetailsActivity activity = movie(99);
        assertEquals("Error occurred while getting movie details...", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noRelatedMoviesShowsTheEmptyText() throws Exception {
        MovieDetailsActivity activity = movie(4);
        // The callback is driven directly with an empty results list, so the empty case is reached
        // without changing any backend data.
        new MovieListCallback(activity).onResponse(Api.service().movies(),
                Response.success(new Gson().fromJson("{\"results\":[]}", ServerResponse.class)));
        // titleText becomes visible when the related list comes back with no results.
        assertEquals(View.VISIBLE, activity.binding.titleText.getVisibility());
    }

    @Test
    public void showDetailsSevenVideosViewAllAndEpisodes() throws Exception {
        ShowDetailsActivity activity = show(1, false);
        assertEquals("Drama", activity.binding.tvTopShowCategory.getText().toString());
        // The detail list holds 7 videos for show 1, while the episodes screen later lists 8 for
        // the same show. viewAllVideos is the way from the first list to the second.
        assertEquals(7, activity.binding.recyclerViewShowVideos.getAdapter().getItemCount());
        assertEquals(5, activity.binding.recyclerViewMoreShows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.binding.viewAllVideos.getVisibility());

        activity.binding.viewAllVideos.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The episodes screen is built from the very intent viewAllVideos emitted, so it receives
        // whatever extras the details screen set.
        ShowEpisodesActivity episodes = Robolectric.buildActivity(ShowEpisodesActivity.class, intent).setup().get();
        // The adapter is attached only after the episodes arrive, so a null adapter means loading
        // is still under way.
        TestBackend.idleUntil(() -> episodes.binding.recyclerViewEpisodes.getAdapter() != null);
        assertEquals(8, episodes.binding.recyclerViewEpisodes.getAdapter().getItemCount());
        item(episodes.binding.recyclerViewEpisodes, 0).performClick();
        assertEquals("MoviePlayerActivity Episode 1", started(episodes, "TITLE"));
    }

    @Test
    public void showScreensCloseWhenTheRequestFails() throws Exception {
        // goOffline makes the backend requests fail. The finally block clears the static
        // ApiClient.instance, so the next test does not reuse the client used here.
        TestBackend.goOffline();
        try {
            ShowDetailsActivity details = show(1, false);
            TestBackend.idleUntil(details::isFinishing);
            assertEquals("Error occurred while getting shows details...", ShadowToast.getTextOfLatestToast());
            // This screen is built with SHOW_ID as its only extra. That is enough for it to start
            // loading the episodes.
            ShowEpisodesActivity episodes = Robolectric.buildActivity(ShowEpisodesActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ShowEpisodesActivity.class).putExtra("SHOW_ID", 1)).setup().get();
            TestBackend.idleUntil(episodes::isFinishing);
            assertEquals("Error occurred while getting shows episodes...", ShadowToast.getTextOfLatestToast());
        } finally {
            ApiClient.instance = null;
        }
    }

    @Test
    public void lockedVideoIsRefusedUnlessSubscribed() throws Exception {
        ShowDetailsActivity activity = show(2, true);
        // For the premium show 2, viewAllVideos stays hidden.
        assertEquals(View.GONE, activity.binding.viewAllVideos.getVisibility());
        item(activity.binding.recyclerViewShowVideos, 0).performClick();
        assertEquals("This content is only available for premium users", ShadowToast.getTextOfLatestToast());
        // A refused tap shows the toast and starts nothing, so the queue of started intents is
        // empty.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The subscription runs from today to one month ahead, so it is current on any day the
        // test runs. A second screen is then built after the subscription is saved.
        data.saveSubscription(new Subscription(1, 1, LocalDate.now().toString(), LocalDate.now().plusMonths(1).toString()));
        ShowDetailsActivity subscribed = show(2, true);
        item(subscribed.binding.recyclerViewShowVideos, 0).performClick();
        assertTrue(started(subscribed, "URL").endsWith("/media/s2e1.mp4"));
    }

    @Test
    public void favouritesMarkedOnDetailsScreensShowInTheFavouritesTab() throws Exception {
        ((View) movie(3).binding.featuredList).performClick();
        show(3, false).binding.favouriteButton.performClick();
        MovieDetailsActivity again = movie(5);
        ((View) again.binding.featuredList).performClick();
        ((View) again.binding.featuredList).performClick();
        assertFalse(data.isFavouriteMovie(5));

        // A bare AppCompatActivity hosts the fragment, so the favourites tab is checked without
        // the main screen. commitNow attaches the fragment synchronously, before the counts are
        // read.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FavouriteFragment favourites = new FavouriteFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, favourites).commitNow();
        assertEquals(1, favourites.getBinding().rvMovies.getAdapter().getItemCount());
        assertEquals(1, favourites.getBinding().rvShows.getAdapter().getItemCount());
        // The single favourite movie is T3, the title movie() derived from id 3.
        assertEquals("T3", ((TextView) item(favourites.getBinding().rvMovies, 0).findViewById(R.id.movie_name)).getText().toString());
    }
}
