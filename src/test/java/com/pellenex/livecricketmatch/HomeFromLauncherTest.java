/*
 * Robolectric tests that begin with the launcher start, splash and then the main screen, and drive
 * the home and categories tabs against the test backend. Each test waits for a fragment's loader
 * to hide before touching its lists, and idles the main looper so the RecyclerView rows exist. It
 * then taps a row and checks the next screen or the next page of results.
 */
package com.pellenex.livecricketmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.playdesitv.desitvserialapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.home.CategoriesFragment;
import app.home.HomeFragment;
import app.home.SearchFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeFromLauncherTest {

    @Test
    public void homeTabFillsThenACardOpensItsMovie() throws Exception {
        MainActivity main = MainScreenTest.start();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.home);
        // home.binding is checked for null as well, because the fragment may not have created its
        // view yet when the wait starts.
        TestBackend.idleUntil(() -> home.binding != null && home.binding.loader.getVisibility() == View.GONE);
        // The movies list is the view bound under the name toolbar.
        RecyclerView movies = (RecyclerView) home.binding.toolbar;
        assertEquals(5, movies.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        // Position 2 is the third card, which the backend serves as Lucky Day.
        movies.getLayoutManager().findViewByPosition(2).performClick();
        MovieDetailsActivity details = MainScreenTest.next(MovieDetailsActivity.class);
        TestBackend.idleUntil(() -> details.movie != null);
        assertEquals("Lucky Day", details.movie.getTitle());
    }

    @Test
    public void aCategoryTileListsItsShowsPageByPageUntilBack() throws Exception {
        MainActivity main = MainScreenTest.start();
        // Child 1 of the bottom navigation opens the categories tab.
        main.binding.bottomNavigation.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CategoriesFragment categories = (CategoriesFragment) main.getSupportFragmentManager().findFragmentById(R.id.home);
        TestBackend.idleUntil(() -> categories.binding.loader.getVisibility() == View.GONE);
        categories.binding.recyclerView.getLayoutManager().findViewByPosition(0).performClick();
        // This advances the looper clock by 600 ms, so tasks posted with a delay up to that long
        // run before the search fragment is looked up. A plain idle would not move the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        SearchFragment search = (SearchFragment) main.getSupportFragmentManager().findFragmentById(R.id.home);
        RecyclerView results = (RecyclerView) search.binding.errorText;
        // Five of the seven shows are dramas, four a page.
        TestBackend.idleUntil(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 4);
        // Scrolling far past the end of the first page of four asks for the next page. That page
        // brings the fifth drama.
        results.scrollBy(0, 10_000);
        TestBackend.idleUntil(() -> results.getAdapter().getItemCount() == 5);
        assertEquals(5, results.getAdapter().getItemCount());
        // Back pops the search results and returns the categories fragment to the container.
        main.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof CategoriesFragment);
    }
}
