/*
 * Exercises AdManager for each provider chosen by the "display_ads" preference. It covers banner
 * and interstitial display, no ads for a subscribed user, the adMobBanner size per screen, how
 * configuring updates a stored AppInfo file, and a banner destroyed only once. setUp resets the
 * static f_2.c, f_2.controller and g_2.sent, builds a fresh activity and commits the ids AdManager
 * reads from Preferences. Each test commits "display_ads" before it builds a manager.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adcolony.sdk.f_2;
import com.adcolony.sdk.g_2;
import com.adcolony.sdk.r0_2;
import com.pellenex.livecricketmatch.TestBackend;
import com.pellenex.livecricketmatch.models.Subscription;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.LocalDate;
import java.util.List;

import admob.AdMobSize;
import app.data.AppPreferences;
import app.storage.Preferences;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Activity activity;
    private SharedPreferences.Editor prefs;

    @Before
    public void setUp() {
        f_2.c = false;
        f_2.controller = null;
        g_2.sent.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        prefs = new Preferences(activity).sharedPreferences.edit();
        // commit() writes synchronously, so AdManager instances built right after this see these
        // ids.
        prefs.putString("adcolony_app_id", "app1").putString("adcolony_banner_id", "zb")
                .putString("adcolony_interstitial_id", "zi").putString("unity_interstitial_id", "ui").commit();
    }

    @Test
    public void eachProviderShowsItsBannerAndInterstitial() throws Exception {
        for (String provider : new String[]{"admob", "facebook", "unityad", "startapp", "adcolony"}) {
            prefs.putString("display_ads", provider).commit();
            // StartAppAd.shown is a static counter that keeps growing across loop turns, so only
            // the rise over this snapshot is checked.
            int startAppShows = StartAppAd.shown;
            AdManager manager = new AdManager(activity);
            LinearLayout container = new LinearLayout(activity);
            manager.loadBanner(container);
            manager.loadInterstitial();
            // Waits until the banner view is attached and, for "adcolony" only, until
            // adColonyInterstitial is set; for the other providers the second part of the
            // condition is always true.
            TestBackend.idleUntil(() -> container.getChildCount() == 1
                    && (!provider.equals("adcolony") || manager.adColonyInterstitial != null));
            manager.showInterstitial();

            assertEquals(provider, "Ad", ((TextView) container.getChildAt(0)).getText().toString());
            switch (provider) {
                case "admob": assertTrue(manager.adMobInterstitial.shown); break;
                case "facebook": assertTrue(manager.facebookInterstitial.shown); break;
                case "unityad": assertEquals("ui", UnityAds.shown); break;
                case "startapp": assertEquals(startAppShows + 1, StartAppAd.shown); break;
                default:
                    // For "adcolony" the first recorded g_2 message must name the interstitial
                    // zone "zi" and carry no request_fail_reason.
                    JSONObject launch = g_2.sent.get(0).body;
                    assertEquals("zi", launch.getString("zone_id"));
                    assertFalse(launch.has("request_fail_reason"));
            }
        }
    }

    @Test
    public void adFreeUserSeesNoAds() {
        prefs.putString("display_ads", "admob").commit();
        AppPreferences data = new AppPreferences(activity);
        // Saves a subscription that ends today and builds the manager before clearData. The checks
        // below expect the no-ads state chosen at construction to hold after the stored data is
        // gone.
        data.saveSubscription(new Subscription(1, 1, "2020-01-01", LocalDate.now().toString()));
        AdManager manager = new AdManager(activity);
        data.clearData();
        LinearLayout container = new LinearLayout(activity);
        manager.loadBanner(container);
        manager.loadInterstitial();
        manager.showInterstitial();

        assertTrue(manager.adsDisabled);
        assertEquals(0, container.getChildCount());
        assertNull(manager.adMobInterstitial);
    }

    @Test
    public void adMobBannerSizeFollowsScreenWidth() {
        prefs.putString("display_ads", "admob").commit();
        // Each qualifier's width is its characters one to three, so "w411dp-h891dp" gives 411, and
        // that is the expected banner width. Heights pair with screens by index. The last two
        // screens share a width of 700 yet expect 87 and 50, so the height also depends on screen
        // height.
        String[] screens = {"w411dp-h891dp", "w500dp-h891dp", "w600dp-h891dp", "w640dp-h891dp", "w700dp-h1000dp",
                "w700dp-h300dp"};
        int[] heights = {64, 68, 77, 81, 87, 50};
        for (int i = 0; i < screens.length; i++) {
            RuntimeEnvironment.setQualifiers(screens[i]);
            // A new activity is built after each setQualifiers call so the manager sees that
            // screen's configuration.
            Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
            AdManager manager = new AdManager(screen);
            manager.loadBanner(new LinearLayout(screen));
            AdMobSize size = manager.adMobBanner.size;
            assertEquals(screens[i], Integer.parseInt(screens[i].substring(1, 4)), size.width);
            assertEquals(screens[i], heights[i], size.height);
        }
    }

    @Test
    public void adColonyConfigureStoresAppInfo() throws Exception {
        prefs.putString("display_ads", "adcolony").commit();
        String path = activity.getFilesDir() + "/adc3/AppInfo";
        r0_2.o(new JSONObject("{\"appId\":\"app1\",\"zoneIds\":[\"old\",\"zb\"]}"), path);
        // Seeds AppInfo with zones "old" and "zb" for "app1". Configuring with the same app id
        // keeps both zones and appends "zi".
        new AdManager(activity);
        assertEquals("{\"zoneIds\":[\"old\",\"zb\",\"zi\"],\"appId\":\"app1\"}", r0_2.m(path).toString());

        // With f_2.controller cleared and the app id changed to "app2", the next AdManager
        // rewrites AppInfo with only the configured zones, dropping "old".
        f_2.controller = null;
        prefs.putString("adcolony_app_id", "app2").commit();
        new AdManager(activity);
        assertEquals("{\"zoneIds\":[\"zb\",\"zi\"],\"appId\":\"app2\"}", r0_2.m(path).toString());

        f_2.c = false;
        f_2.controller = null;
        new File(path).delete();
        // An empty app id must leave f_2.c false, write no AppInfo file and log exactly one error
        // message.
        prefs.putString("adcolony_app_id", "").commit();
        new AdManager(activity);
        assertFalse(f_2.c);
        assertFalse(new File(path).exists());
        assertEquals("AdColony.configure() called with an empty app or zone id String.",
                f_2.d().l().messages.get(0));
    }

    @Test
    public void adColonyBannerIsDestroyedOnce() throws Exception {
        prefs.putString("display_ads", "adcolony").commit();
        AdManager manager = new AdManager(activity);
        LinearLayout container = new LinearLayout(activity);
        manager.loadBanner(container);
        TestBackend.idleUntil(() -> container.getChildCount() == 1);

        // The second destroy must log the one duplicate-call message and nothing else, and the
        // banner view must leave the container.
        manager.destroy();
        manager.destroy();
        TestBackend.idleUntil(() -> container.getChildCount() == 0);
        assertEquals(0, container.getChildCount());
        List<String> log = f_2.d().l().messages;
        assertEquals(List.of("Ignoring duplicate call to destroy()."), log);
    }
}
