package com.pellenex.livecricketmatch;

import static com.pellenex.livecricketmatch.MainScreenTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dx.dxloadingbutton.lib.LoadingButton;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.AppPreferences;
import app.data.dao.UserDao;
import app.home.SettingsFragment;
import com.playdesitv.desitvserialapp.R;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final UserDao users = (UserDao) new AppPreferences(RuntimeEnvironment.getApplication()).userDao;

    @Before
    public void signOut() {
        if (users.getUser() != null) {
            users.delete(users.getUser());
        }
    }

    /** From the launcher: main, settings, profile with nobody signed in, which opens the login form. */
    public static LoginActivity loginScreen() throws Exception {
        MainActivity main = MainScreenTest.start();
        main.binding.bottomNavigation.getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((SettingsFragment) main.getSupportFragmentManager().findFragmentById(R.id.home)).binding.itemFive.performClick();
        ProfileActivity profile = next(ProfileActivity.class);
        assertTrue(profile.isFinishing());
        return next(LoginActivity.class);
    }

    public static void signIn(LoginActivity login, String email, String password) {
        ((TextView) login.binding.emailInput).setText(email);
        ((TextView) login.binding.passwordInput).setText(password);
        ((View) login.binding.loadingButton).performClick();
    }

    @Test
    public void rightPasswordReachesMain() throws Exception {
        LoginActivity login = loginScreen();
        ((View) login.binding.captionText).performClick();
        assertEquals(SignupActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        signIn(login, "user@example.com", "secret12");
        TestBackend.idleUntil(login::isFinishing);
        next(MainActivity.class);
        assertEquals("user@example.com", users.getUser().getEmail());
    }

    @Test
    public void wrongPasswordResetsTheButtonAndHidesTheHeader() throws Exception {
        LoginActivity login = loginScreen();
        LoadingButton button = (LoadingButton) login.binding.loadingButton;
        signIn(login, "user@example.com", "wrong-pass");
        assertEquals(View.VISIBLE, ((View) login.binding.header).getVisibility());
        TestBackend.idleUntil(() -> button.f == 6);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.INVISIBLE, ((View) login.binding.header).getVisibility());
        assertEquals(0, button.f);
        assertNull(users.getUser());
    }
}
