/*
 * Drives the profile screen end to end against the shared test backend. Each test starts from a
 * new subscribed account that is signed in through the login screen and then opened from the
 * settings tab. The account JsonObject is the same object placed in the backend's user list, so
 * the tests read the app's backend edits straight from it. Dialog edits go through save, and
 * network answers are awaited with TestBackend.idleUntil before any assertion.
 */
package com.pellenex.livecricketmatch;

import static com.pellenex.livecricketmatch.MainScreenTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.AppPreferences;
import app.data.dao.UserDao;
import app.home.SettingsFragment;
import com.pellenex.livecricketmatch.models.Subscription;
import com.playdesitv.desitvserialapp.R;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Reads the same stored user the app uses, so the tests can check what sign-in, edits and
     * logout leave behind locally.
     */
    private final UserDao users = (UserDao) new AppPreferences(RuntimeEnvironment.getApplication()).userDao;
    private JsonObject account;

    /** A new subscribed account on the backend, signed in from the launcher, then settings, profile. */
    @Before
    public void openProfile() throws Exception {
        // Removes a user left by an earlier test, so sign-in starts from an empty local store.
        if (users.getUser() != null) {
            users.delete(users.getUser());
        }
        TestBackend.start();
        // The backend is started once per JVM and its user list only grows, so nanoTime keeps each
        // test's email unique among accounts added by earlier tests.
        String email = "pat" + System.nanoTime() + "@example.com";
        account = new JsonObject();
        account.addProperty("id", email);
        account.addProperty("name", "Pat");
        account.addProperty("email", email);
        account.addProperty("password", "secret12");
        JsonObject subscription = new JsonObject();
        subscription.addProperty("id", 9);
        subscription.addProperty("subscription", 12);
        subscription.addProperty("purchase_date", "2029-03-15");
        subscription.addProperty("expiry_date", "2030-03-15");
        account.add("subscription", subscription);
        // Because this object itself is added, later backend changes to name, email or password
        // are visible through the account field.
        TestBackend.server.data.getAsJsonArray("users").add(account);
        LoginActivity login = LoginTest.loginScreen();
        LoginTest.signIn(login, email, "secret12");
        // Waits for the login answer, since the main screen is only started once the login screen
        // finishes.
        TestBackend.idleUntil(login::isFinishing);
        MainActivity main = next(MainActivity.class);
        main.binding.bottomNavigation.getChildAt(4).performClick();
        // Lets the tab switch commit its fragment, otherwise findFragmentById would return null on
        // the next line.
        shadowOf(Looper.getMainLooper()).idle();
        ((SettingsFragment) main.getSupportFragmentManager().findFragmentById(R.id.home)).binding.itemFive.performClick();
    }

    /**
     * Serves both the info dialog and the password dialog, which share the value_input,
     * password_input and btn_save ids.
     */
    private static void save(android.app.Dialog dialog, String value, String password) {
        ((TextView) dialog.findViewById(R.id.value_input)).setText(value);
        ((TextView) dialog.findViewById(R.id.password_input)).setText(password);
        dialog.findViewById(R.id.btn_save).performClick();
    }

    @Test
    public void showsTheUserAndTheSubscription() {
        ProfileActivity profile = next(ProfileActivity.class);
        assertEquals("Pat", profile.binding.userName.getText().toString());
        assertEquals(account.get("email").getAsString(), profile.binding.userEmail.getText().toString());
        // The expiry date of the backend subscription is shown formatted inside "Active until
        // (...)".
        assertEquals("Active until (Mar 15, 2030)", profile.binding.subscriptionText.getText().toString());
        // Replaces the stored subscription with one whose expiry date has passed, then builds a
        // new profile screen that reads it at setup.
        profile.dataSource.subscriptionDao.deleteAll();
        profile.dataSource.saveSubscription(new Subscription(9, 12, "2019-02-02", "2020-02-02"));
        assertEquals("No active subscription", Robolectric.buildActivity(ProfileActivity.class).setup().get().binding.subscriptionText.getText().toString());
    }

    @Test
    public void nameAndEmailUpdate() throws Exception {
        ProfileActivity profile = next(ProfileActivity.class);
        profile.binding.btnEditName.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A name change is sent with an empty password, while the email change below needs the
        // current one.
        save(((androidx.fragment.app.DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("UPDATE_INFO_DIALOG")).getDialog(), "Patricia", "");
        TestBackend.idleUntil(() -> profile.binding.userName.getText().toString().equals("Patricia"));
        assertEquals("Patricia", account.get("name").getAsString());

        profile.binding.btnEditEmail.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        save(((androidx.fragment.app.DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("UPDATE_INFO_DIALOG")).getDialog(), "pat.new@example.com", "secret12");
        TestBackend.idleUntil(() -> profile.binding.userEmail.getText().toString().equals("pat.new@example.com"));
        // The new email is written to the local user as well as to the backend account.
        assertEquals("pat.new@example.com", users.getUser().getEmail());
        assertEquals("pat.new@example.com", account.get("email").getAsString());
    }

    @Test
    public void passwordChangeRefusesAShortOne() throws Exception {
        ProfileActivity profile = next(ProfileActivity.class);
        profile.binding.btnChangePassword.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("UPDATE_PASSWORD_DIALOG");
        // Wide enough for the hints ("New password", "Current password").
        assertTrue(dialog.getDialog().findViewById(R.id.value_layout).getWidth() >= 200);
        // A three-letter password is refused before any request, leaving the dialog open for the
        // next save.
        save(dialog.getDialog(), "abc", "secret12");
        assertNotNull(((TextInputLayout) dialog.getDialog().findViewById(R.id.value_layout)).getError());
        save(dialog.getDialog(), "secret34", "secret12");
        // Waits until the backend account holds the new password.
        TestBackend.idleUntil(() -> account.get("password").getAsString().equals("secret34"));
        assertEquals("secret34", account.get("password").getAsString());
        // The logout sends the token the change gave, so none stays live.
        profile.binding.btnLogout.performClick();
        TestBackend.idleUntil(() -> !TestBackend.server.tokens.containsValue(account));
        assertFalse(TestBackend.server.tokens.containsValue(account));
    }

    @Test
    public void logoutClearsTheUserAndReturnsToLogin() throws Exception {
        ProfileActivity profile = next(ProfileActivity.class);
        profile.binding.btnLogout.performClick();
        // Logout finishes the screen and clears the user at once, with no looper idling needed
        // first.
        assertTrue(profile.isFinishing());
        assertNull(users.getUser());
        next(LoginActivity.class);
    }
}
