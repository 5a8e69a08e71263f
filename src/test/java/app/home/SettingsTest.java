/*
 * A Robolectric test that opens the settings tab of MainActivity and clicks its rows. Each click
 * either starts a screen, opens a link, shares text through a chooser, or shows the voucher sheet.
 * The started helper takes the next activity recorded on the application, removing it as it does
 * so. Each assertion therefore reads the intent produced by the click just before it.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.pellenex.livecricketmatch.AppInfoActivity;
import com.pellenex.livecricketmatch.DownloadsActivity;
import com.pellenex.livecricketmatch.MainActivity;
import com.pellenex.livecricketmatch.MainScreenTest;
import com.pellenex.livecricketmatch.ProfileActivity;
import com.playdesitv.desitvserialapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.dialogs.VoucherRedeemSheet;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Activities started from these screens are recorded on the application's shadow, and started
     * reads them from there.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirScreensLinksAndSheet() throws Exception {
        MainActivity main = MainScreenTest.start();
        // Child 4 of the bottom navigation is the settings tab. After idling, its fragment sits in
        // R.id.home.
        main.binding.bottomNavigation.getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment settings = (SettingsFragment) main.getSupportFragmentManager().findFragmentById(R.id.home);
        settings.binding.itemFive.performClick();
        assertEquals(ProfileActivity.class.getName(), started().getComponent().getClassName());
        settings.binding.itemTwo.performClick();
        assertEquals(DownloadsActivity.class.getName(), started().getComponent().getClassName());
        settings.binding.itemOne.performClick();
        // MainScreenTest.next builds the next started activity as an AppInfoActivity, so its
        // version text can be read.
        AppInfoActivity info = MainScreenTest.next(AppInfoActivity.class);
        assertEquals("Version 1.0", ((TextView) info.findViewById(R.id.version)).getText().toString());
        settings.binding.itemNine.performClick();
        Intent share = started();
        // The share row wraps a text intent in a chooser. The check looks inside EXTRA_INTENT for
        // the shared text.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("Desi TV"));

        // With no viewer installed the links show the error toast; with one they open in it.
        shadowOf(app).checkActivities(true);
        settings.binding.itemFour.performClick();
        assertNull(started());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
        // This ResolveInfo is registered only for the ACTION_VIEW intents of the two URL strings,
        // which makes exactly those links resolvable.
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "viewer";
        viewer.activityInfo.name = "viewer.View";
        for (int id : new int[]{R.string.privacy_policy_url, R.string.telegram_url}) {
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(id))), viewer);
        }
        settings.binding.itemFour.performClick();
        // Each link row now starts a view intent whose data is its URL string.
        assertEquals(app.getString(R.string.privacy_policy_url), started().getDataString());
        settings.binding.itemThree.performClick();
        assertEquals(app.getString(R.string.telegram_url), started().getDataString());

        settings.binding.itemSeven.performClick();
        // Idled so the sheet's show transaction commits; the sheet is then found under its tag in
        // the child fragment manager.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.getChildFragmentManager().findFragmentByTag("REDEEM_VOUCHER_SHEET") instanceof VoucherRedeemSheet);
    }
}
