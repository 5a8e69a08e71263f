/*
 * Robolectric tests that attach the home, categories and favourites fragments to a bare
 * AppCompatActivity through show, then check what they display and which screen a click starts.
 * The server is started in start before the host exists, so fragments that load as soon as they
 * are created reach it. Asynchronous loads are awaited with TestBackend.idleUntil on a visible
 * condition, such as the loader turning GONE. After each test, closeDatabase closes the static
 * DBHelper.instance and clears it, so the next test does not find the previous test's open
 * database.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.livecricketmatch.FavouriteActivity;
import com.pellenex.livecricketmatch.MovieDetailsActivity;
import com.pellenex.livecricketmatch.TestBackend;
import com.pellenex.livecricketmatch.database.DBHelper;
import com.pellenex.livecricketmatch.models.Movie;
import com.pellenex.livecricketmatch.models.Show;
import com.smarteist.autoimageslider.SliderView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.ads2.ApiClient;
import app.data.AppPreferences;
import app.threedsecure.FavouriteBinding;
import com.playdesitv.desitvserialapp.R;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * A new host is built for every test; show adds fragments to its content view, and the intent
     * assertions read the activities it starts.
     */
    private AppCompatActivity activity;

    @Before
    public void start() throws Exception {
        // Started first, so every fragment created later in the test can fetch from the server.
        TestBackend.start();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void closeDatabase() {
        if (DBHelper.instance != null) {
            DBHelper.instance.close();
            DBHelper.instance = null;
        }
    }

    /**
     * commitNow runs the transaction at once, so the fragment's view and binding exist when this
     * returns. Returning the argument keeps the caller's concrete fragment type.
     */
    private <T extends Fragment> T show(T fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Takes Object so that a binding field of any declared type can be passed in; a field that is
     * not a RecyclerView fails with ClassCastException.
     */
    private static RecyclerView.Adapter<?> adapter(Object list) {
        return ((RecyclerView) list).getAdapter();
    }

    @Test
    public void homeFillsListsAndSliderThenShowsContent() throws Exception {
        HomeFragment home = show(new HomeFragment());
        // Both conditions are awaited, so the assertions below see the slider's adapter as well as
        // the finished lists.
        TestBackend.idleUntil(() -> home.binding.loader.getVisibility() == View.GONE
                && ((SliderView) home.binding.sliderView).getAdapter() != null);
        assertEquals(View.VISIBLE, ((View) home.binding.scrollView).getVisibility());
        // The counts 5, 2, 2 and 5 are the sizes of the lists the test server returns.
        assertEquals(5, adapter(home.binding.toolbar).getItemCount());
        assertEquals(2, adapter(home.binding.featuredList).getItemCount());
        assertEquals(2, adapter(home.binding.recentList).getItemCount());
        assertEquals(5, ((SliderView) home.binding.sliderView).getAdapter().getCount());

        // A slider page opens its movie, as a card does.
        ((SliderView) home.binding.sliderView).getChildAt(0).performClick();
        // Clicking the first slide must start MovieDetailsActivity with MOVIE_ID 1. The genre name
        // for id 1 must also have been stored through AppPreferences' genreDao during the load.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("MOVIE_ID", 0));
        assertEquals("Action", new AppPreferences(activity).genreDao.getGenreName(1));
    }

    /**
     * Runs twice. In the first round every list answers 404, because the client points at a path
     * the server does not serve. In the second round goOffline has run and every request fails.
     * Both rounds must show the same toast and still reveal the scroll view.
     */
    @Test
    public void failingListToastsAndStillShowsContent() throws Exception {
        // A client on a path the backend does not serve: every list answers 404.
        ApiClient.instance = new Retrofit.Builder().baseUrl(ApiClient.BASE_URL + "missing/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        try {
            for (int offline = 0; offline < 2; offline++) {
                // Cleared each round, so the assertion reads this round's toast and not the one
                // left from the round before.
                ShadowToast.reset();
                HomeFragment home = show(new HomeFragment());
                TestBackend.idleUntil(() -> home.binding.loader.getVisibility() == View.GONE);
                assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());
                assertEquals(View.VISIBLE, ((View) home.binding.scrollView).getVisibility());
                // Then with no server at all: every request fails.
                TestBackend.goOffline();
            }
        } finally {
            // Cleared in finally, so later tests do not inherit the client that points at the
            // missing path.
            ApiClient.instance = null;
        }
    }

    @Test
    public void categoriesGrid() throws Exception {
        // At the default screen width the grid holds the 4 categories returned by the server in 3
        // columns.
        CategoriesFragment categories = show(new CategoriesFragment());
        TestBackend.idleUntil(() -> categories.binding.loader.getVisibility() == View.GONE);
        RecyclerView grid = categories.binding.recyclerView;
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    /** Column counts by screen width: 3 up to 480 dp, then 4, 5 and 6 past 720 dp. */
    @Test
    @Config(qualifiers = "w700dp-h1000dp")
    public void columnCountsFollowWidth() throws Exception {
        // A width of 700 dp falls in the band that gives 5 columns. With nothing saved, the
        // favourites fragment shows noFavoriteMovie.
        CategoriesFragment categories = show(new CategoriesFragment());
        TestBackend.idleUntil(() -> categories.binding.loader.getVisibility() == View.GONE);
        assertEquals(5, ((GridLayoutManager) categories.binding.recyclerView.getLayoutManager()).getSpanCount());
        FavouriteFragment favourites = show(new FavouriteFragment());
        assertEquals(View.VISIBLE, favourites.getBinding().noFavoriteMovie.getVisibility());
    }

    @Test
    public void favouritesFollowChangesMadeElsewhereOnResume() {
        // Favourites are written through AppPreferences before the fragment exists, and again
        // between pauses, so each resume has to reread them.
        AppPreferences data = new AppPreferences(activity);
        data.addFavouriteMovie(new Movie(1, "M1", "p", "b", true));
        data.addFavouriteShow(new Show(1, "S1", "p", "b", true));
        // An ActivityController is kept instead of the activity alone, so the host can later be
        // paused and resumed.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        FavouriteFragment favourites = new FavouriteFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, favourites).commitNow();
        // Idling lets the RecyclerView lay out its children; before that, findViewByPosition(0)
        // returns null.
        shadowOf(Looper.getMainLooper()).idle();
        FavouriteBinding binding = favourites.getBinding();
        // Movie 1 was saved with its last argument true, so its card shows premium_content.
        assertEquals(View.VISIBLE, binding.rvMovies.getLayoutManager().findViewByPosition(0).findViewById(R.id.premium_content).getVisibility());

        data.removeFavouriteMovie(1);
        data.removeFavouriteShow(1);
        // Pausing and resuming is what makes the fragment reload. With both lists empty, the
        // movies section hides and the empty message shows.
        host.pause().resume();
        assertEquals(View.GONE, binding.moviesLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.noFavoriteMovie.getVisibility());

        // Favourites added again show again, and the cards they reuse lose the premium mark.
        data.addFavouriteMovie(new Movie(2, "M2", "p", "b", false));
        data.addFavouriteShow(new Show(2, "S2", "p", "b", false));
        host.pause().resume();
        // Idled so the new items are bound before position 0 is read. The cards now hold items
        // saved with false, so both premium marks must be GONE.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.moviesLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.showsLayout.getVisibility());
        assertEquals(View.GONE, binding.noFavoriteMovie.getVisibility());
        assertEquals(View.GONE, binding.rvMovies.getLayoutManager().findViewByPosition(0).findViewById(R.id.premium_content).getVisibility());
        assertEquals(View.GONE, binding.rvShows.getLayoutManager().findViewByPosition(0).findViewById(R.id.premium_icon).getVisibility());
    }

    @Test
    public void favouritesShowTwoRowsAndMoreOpensTheFullList() {
        AppPreferences data = new AppPreferences(activity);
        // Eight movies against six slots (3 columns by 2 rows) forces the last slot to become the
        // "more" card.
        for (int id = 1; id <= 8; id++) {
            data.addFavouriteMovie(new Movie(id, "M" + id, "p", "b", false));
        }
        data.addFavouriteShow(new Show(1, "S1", "p", "b", false));
        FavouriteFragment favourites = show(new FavouriteFragment());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView movies = favourites.getBinding().rvMovies;
        // 3 columns, two rows: six cards, the last labelled with the two left out.
        assertEquals(6, movies.getAdapter().getItemCount());
        // View type 1 is the "more" card at position 5; position 4 is still an ordinary card, type
        // 0.
        assertEquals(1, movies.getAdapter().getItemViewType(5));
        assertEquals(0, movies.getAdapter().getItemViewType(4));
        assertEquals(1, favourites.getBinding().rvShows.getAdapter().getItemCount());
        assertEquals(View.GONE, favourites.getBinding().noFavoriteMovie.getVisibility());

        View last = movies.getLayoutManager().findViewByPosition(5);
        assertNotNull(last);
        // The label counts favourites beyond the six slots: 8 − 6 gives "+2 more".
        assertEquals("+2 more", ((TextView) last.findViewById(com.playdesitv.desitvserialapp.R.id.remaining_movies)).getText().toString());
        last.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FavouriteActivity.class.getName(), intent.getComponent().getClassName());
        // The captured intent is passed to a real FavouriteActivity, whose favourites_list shows
        // all 8 movies.
        FavouriteActivity full = Robolectric.buildActivity(FavouriteActivity.class, intent).setup().get();
        assertEquals(8, ((RecyclerView) full.findViewById(com.playdesitv.desitvserialapp.R.id.favourites_list)).getAdapter().getItemCount());
    }
}
