/*
 * Robolectric tests for the launcher start and the main screen. They cover splash progress,
 * switching bottom tabs, the ads settings written to shared preferences, the update dialog, and
 * ads with and without a subscription. The static start helper runs splash until it finishes, then
 * builds the main screen from the intent splash started. next builds any started activity the same
 * way, and the other test classes in this package use both helpers. Tests that edit the backend's
 * data put the old value back in a finally block.
 */
package com.pellenex.livecricketmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.google.gson.JsonObject;

import java.time.LocalDate;

import app.data.AppPreferences;
import app.dialogs.UpdateDialogFragment;
import app.home.SettingsFragment;
import com.pellenex.livecricketmatch.models.Subscription;
import com.playdesitv.desitvserialapp.R;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /** Builds the activity the given one started last, as the system would. */
    public static <T extends Activity> T next(Class<T> expected) {
        // The intent comes from the application's shadow, so starts made by any activity are
        // found, and each call consumes one. The class name is asserted before building, so an
        // unexpected screen fails on the names.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The launcher start: splash, then the main screen. */
    public static MainActivity start() throws Exception {
        // The backend is started here, so callers of start() need no setup of their own.
        TestBackend.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Splash finishes only after its work is done. By then its progress bar must read 100.
        TestBackend.idleUntil(splash::isFinishing);
        assertEquals(100, ((ProgressBar) splash.binding.progressBar).getProgress());
        return next(MainActivity.class);
    }

    @Test
    public void startShowsProgressThenMainWhoseTabsSwitch() throws Exception {
        MainActivity main = start();
        main.binding.bottomNavigation.getChildAt(4).performClick();
        // Switching tabs replaces the fragment in R.id.home. The test waits for the swap before
        // asserting on it.
        TestBackend.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof SettingsFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof SettingsFragment);
        // The tapped tab is marked as activated.
        assertTrue(main.binding.bottomNavigation.getChildAt(4).isActivated());
        main.binding.bottomNavigation.getChildAt(0).performClick();
        TestBackend.idleUntil(() -> !(main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof SettingsFragment));
        assertFalse(main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof SettingsFragment);
    }

    @Test
    public void adsConfigIsStoredUnderTheKeysItIsComparedBy() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(
                RuntimeEnvironment.getApplication().getPackageName(), 0);
        // The AdColony interstitial id equal to the stored AdMob one must still be written.
        prefs.edit().putString("admob_interstitial_id", "adcolony-interstitial-1").putString("adcolony_interstitial_id", "old").commit();
        start();
        // The test waits until display_ads reads admob, taken as the point where the fetched
        // settings have been stored.
        TestBackend.idleUntil(() -> prefs.getString("display_ads", "").equals("admob"));
        assertEquals("adcolony-interstitial-1", prefs.getString("adcolony_interstitial_id", ""));
        assertEquals("admob-interstitial-1", prefs.getString("admob_interstitial_id", ""));
        assertEquals("unity-game-1", prefs.getString("unity_game_id", ""));
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() throws Exception {
        // TestBackend.start() returns an object whose data JSON can be edited before the app
        // fetches it. Here the update is made non-cancelable, so the dialog cannot be dismissed
        // and closeButton is hidden.
        TestBackend.start().data.getAsJsonObject("app_update").addProperty("cancelable", false);
        MainActivity main = start();
        TestBackend.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("APP_UPDATES") != null);
        UpdateDialogFragment dialog = (UpdateDialogFragment) main.getSupportFragmentManager().findFragmentByTag("APP_UPDATES");
        assertEquals("Faster start and a new player.", ((TextView) dialog.binding.description).getText().toString());
        assertFalse(dialog.isCancelable());
        assertEquals(View.GONE, ((View) dialog.binding.closeButton).getVisibility());
        ((View) dialog.binding.downloadButton).performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Tapping download opens a VIEW intent on the .apk under the backend's media path.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("/media/app-2.0.apk"));
        JsonObject update = TestBackend.server.data.getAsJsonObject("app_update");
        update.addProperty("cancelable", true);
        // A second main screen is built straight from its class, skipping splash, after cancelable
        // has been switched to true.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.idleUntil(() -> again.get().getSupportFragmentManager().findFragmentByTag("APP_UPDATES") != null);
        // Turned, the screen keeps the dialog and its details (the backend offers nothing new meanwhile).
        String offered = update.get("version").getAsString();
        // The offered version is saved before it is set to the installed one. The finally block
        // puts it back so later tests see the original data.
        update.addProperty("version", main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName);
        try {
            // Recreating keeps the dialog in the fragment manager under APP_UPDATES. Its
            // description is still shown afterwards.
            again.recreate();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            UpdateDialogFragment turned = (UpdateDialogFragment) again.get().getSupportFragmentManager().findFragmentByTag("APP_UPDATES");
            assertEquals("Faster start and a new player.", ((TextView) turned.binding.description).getText().toString());
            ((View) turned.binding.closeButton).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // After close is tapped and the looper idled, no fragment is left under APP_UPDATES.
            assertNull(again.get().getSupportFragmentManager().findFragmentByTag("APP_UPDATES"));
        } finally {
            update.addProperty("version", offered);
        }
    }

    @Test
    public void storedProvidersBannerAndInterstitialShowUnlessAdFree() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName(), 0)
                .edit().putString("display_ads", "admob").commit();
        MainActivity main = start();
        // With ads on, child 0 of bubbleNavigation is a view reading Ad.
        assertEquals("Ad", ((TextView) main.binding.bubbleNavigation.getChildAt(0)).getText().toString());
        main.binding.bottomNavigation.getChildAt(1).performClick();
        // A tab switch shows the interstitial, and its shown flag records that.
        assertTrue(main.adManager.adMobInterstitial.shown);

        // The subscription ends today. The test expects an end date equal to today to still count
        // as current.
        new AppPreferences(main).saveSubscription(new Subscription(1, 1, "2020-01-01", LocalDate.now().toString()));
        // This second screen is built without splash. It reads the saved subscription and shows no
        // banner and no interstitial.
        MainActivity adFree = Robolectric.buildActivity(MainActivity.class).setup().get();
        adFree.binding.bottomNavigation.getChildAt(1).performClick();
        assertEquals(0, adFree.binding.bubbleNavigation.getChildCount());
        assertNull(adFree.adManager.adMobInterstitial);
    }
}
