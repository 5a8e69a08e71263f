/*
 * A Robolectric test of SearchFragment against TestBackend: it types queries, pages through the
 * results, and switches the kind and rating filters. The results helper first moves the clock past
 * the typing pause, then waits until the results adapter holds exactly the expected number of
 * items. closeDatabase clears the static database instance after the test.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.livecricketmatch.TestBackend;
import com.pellenex.livecricketmatch.database.DBHelper;
import com.playdesitv.desitvserialapp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @After
    public void closeDatabase() {
        if (DBHelper.instance != null) {
            DBHelper.instance.close();
            DBHelper.instance = null;
        }
    }

    /** Lets the typing pause pass, then waits for the results. */
    private static RecyclerView.Adapter<?> results(SearchFragment search, int count) throws Exception {
        // idleFor advances Robolectric's clock by 600 ms, so the pause passes without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        RecyclerView list = (RecyclerView) search.binding.errorText;
        // Waiting for an exact count, rather than for any adapter, keeps the helper from returning
        // the results of an earlier query that are still attached.
        TestBackend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list.getAdapter();
    }

    @Test
    public void searchByNameRatingAndKindWithTheNextPage() throws Exception {
        // There is no @Before here, so the server is started inside the test.
        TestBackend.start();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SearchFragment search = new SearchFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, search).commitNow();
        // The binding field passwordLayout is the box the queries are typed into; errorText is the
        // results list.
        EditText box = (EditText) search.binding.passwordLayout;

        box.setText("river");
        assertEquals(2, results(search, 2).getItemCount());

        // Five movies, four a page: the end of the first page brings the second.
        box.setText("");
        // An empty query lists every movie, four per page, so the first page holds 4 items.
        results(search, 4);
        ((RecyclerView) search.binding.errorText).scrollBy(0, 10_000);
        assertEquals(5, results(search, 5).getItemCount());
        assertEquals(2, search.currentPage);

        // Choosing shows and a rating of 4 leaves 2 results, and queryParams must now send
        // search_for=shows.
        search.requireView().findViewById(R.id.kind_shows).performClick();
        ((RatingBar) search.requireView().findViewById(R.id.rating_bar)).setRating(4);
        assertEquals(2, results(search, 2).getItemCount());
        assertEquals("shows", search.queryParams.get("search_for"));
    }
}
