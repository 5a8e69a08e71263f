/*
 * Robolectric tests of how MainApplication starts. OneSignal must be set up with this application
 * and the app id from resources, and a warning notification must be posted while the purchase is
 * not verified. A refused verification request must also post a notification through
 * VerifiedCallback. Robolectric has already run the application's onCreate before a test starts.
 */
package com.pellenex.livecricketmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.ads2.ApiClient;
import app.ads2.ApiService;
import app.ads2.VerifiedCallback;

import com.google.gson.Gson;
import com.onesignal.OneSignal;
import com.pellenex.livecricketmatch.utils.MainApplication;
import com.playdesitv.desitvserialapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void startWithoutPurchaseCodeWarnsUntilVerified() {
        assertSame(app, OneSignal.context);
        assertEquals(app.getString(R.string.onesignal_app_id), OneSignal.appId);
        // The first start, with is_verified unset, posts exactly one notification.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());

        notifications.cancelAll();
        // The flag is written with apply before onCreate runs again, so the second start finds the
        // purchase verified and posts nothing.
        app.preference.sharedPreferences.edit().putBoolean("is_verified", true).apply();
        app.onCreate();
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void refusedVerificationWarns() throws Exception {
        TestBackend.start();
        notifications.cancelAll();
        // A Retrofit client is built here directly rather than taken from ApiClient, using the
        // base URL of the server started above.
        ApiService api = new Retrofit.Builder().baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(new Gson())).build().create(ApiService.class);
        // The verification URL is the base URL without "api/", followed by "verify_purchase".
        api.verifyPurchase(ApiClient.BASE_URL.replace("api/", "") + "verify_purchase", "0123abcd-0000-0000-0000-0123456789ab")
                .enqueue(new VerifiedCallback(app));
        // Waits for the callback's notification, then requires that exactly one was posted.
        TestBackend.idleUntil(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }
}
