package com.pellenex.livecricketmatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.playdesitv.desitvserialapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeFromLauncherTest {

    @Test
    public void homeTabFillsThenACardOpensItsMovie() throws Exception {
        MainActivity main = MainScreenTest.start();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.home);
        TestBackend.idleUntil(() -> home.binding != null && home.binding.loader.getVisibility() == View.GONE);
        RecyclerView movies = (RecyclerView) home.binding.toolbar;
        assertEquals(5, movies.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        movies.getLayoutManager().findViewByPosition(2).performClick();
        MovieDetailsActivity details = MainScreenTest.next(MovieDetailsActivity.class);
        TestBackend.idleUntil(() -> details.movie != null);
        assertEquals("Lucky Day", details.movie.getTitle());
    }
}
