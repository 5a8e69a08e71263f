/*
 * Robolectric tests for signing in. They cover reaching the login form from the main screen, a
 * correct and a wrong password against the test backend, an error body that is not JSON, and the
 * loading button's check-mark animation. Each test starts signed out because the before hook
 * deletes any stored user. loginScreen and signIn are public static helpers that walk the screens
 * and fill in the form.
 */
package com.pellenex.livecricketmatch;

import static com.pellenex.livecricketmatch.MainScreenTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dx.dxloadingbutton.lib.LoadingButton;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.data.AppPreferences;
import app.data.dao.UserDao;
import app.handlers.LoginCallback;
import app.home.SettingsFragment;
import app.util.Api;
import loadingbutton.listeners.PathScaleListener;
import okhttp3.ResponseBody;
import retrofit2.Response;
import com.playdesitv.desitvserialapp.R;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * userDao is cast to UserDao so the tests can read and delete the stored user.
     */
    private final UserDao users = (UserDao) new AppPreferences(RuntimeEnvironment.getApplication()).userDao;

    @Before
    public void signOut() {
        // The null check keeps delete from being called with no user when nobody is signed in.
        if (users.getUser() != null) {
            users.delete(users.getUser());
        }
    }

    /** From the launcher: main, settings, profile with nobody signed in, which opens the login form. */
    public static LoginActivity loginScreen() throws Exception {
        MainActivity main = MainScreenTest.start();
        // Child 4 of the bottom navigation is the settings tab. Its itemFive opens the profile
        // screen.
        main.binding.bottomNavigation.getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((SettingsFragment) main.getSupportFragmentManager().findFragmentById(R.id.home)).binding.itemFive.performClick();
        ProfileActivity profile = next(ProfileActivity.class);
        // With nobody signed in, the profile screen is expected to finish and start the login
        // form. That is why it must be finishing before the login intent is taken.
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
        // The signup start is read from the application shadow, and taking it also consumes it.
        // The next intent taken after sign-in is therefore the main screen.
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
        // The header is visible right after submitting, before any answer comes back.
        assertEquals(View.VISIBLE, ((View) login.binding.header).getVisibility());
        // The test waits until button.f equals 6 after the refusal. It then advances the clock two
        // seconds so the posted work runs, and the assertions expect f back at 0.
        TestBackend.idleUntil(() -> button.f == 6);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.INVISIBLE, ((View) login.binding.header).getVisibility());
        assertEquals(0, button.f);
        assertNull(users.getUser());

        // A refusal whose body is no JSON (a proxy's page, say) gets the generic message.
        new LoginCallback(login).onResponse(Api.service().movies(), Response.error(502, ResponseBody.create(null, "Bad Gateway")));
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());
    }

    /** The check mark shrinks from its own size each frame: 0, then half size, not the product. */
    @Test
    public void checkMarkScalesFromItsOwnSizeEachFrame() throws Exception {
        // The activity is only built, not signed in. loadingSuccessful is called by hand to bring
        // up the check mark.
        LoadingButton button = (LoadingButton) Robolectric.buildActivity(LoginActivity.class).setup().get().binding.loadingButton;
        button.loadingSuccessful();
        RectF full = new RectF();
        // The bounds measured here, before any scaling, are the full size the half-size frame is
        // compared with.
        button.E.computeBounds(full, true);
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        // A null interpolator makes the animation linear, so fraction 0.5 gives the value 0.5
        // exactly.
        animator.setInterpolator(null);
        animator.addUpdateListener(new PathScaleListener(button, new Matrix(), button.getHeight()));
        // With the 1→0 range, fraction 1 drives the value to 0, then fraction 0.5 drives it to
        // 0.5. The width must come out as full/2, which proves the second frame is measured from
        // the original size.
        animator.setCurrentFraction(1f);
        animator.setCurrentFraction(0.5f);
        RectF half = new RectF();
        button.E.computeBounds(half, true);
        assertEquals(full.width() / 2, half.width(), 0.01f);
    }
}
