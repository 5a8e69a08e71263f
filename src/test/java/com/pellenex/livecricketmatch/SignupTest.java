/*
 * Checks the sign-up form: a valid form creates the account on the test backend and closes the
 * screen, while each invalid field shows its own error and sends nothing. send fills the three
 * fields and presses the button. Only the valid case starts the backend, because the invalid cases
 * never reach the network.
 */
package com.pellenex.livecricketmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignupTest {
    /**
     * Fills every field each time, so a later case overwrites the previous case's input on the
     * same activity.
     */
    private static void send(SignupActivity signup, String name, String email, String password) {
        signup.binding.nameEditText.setText(name);
        signup.binding.emailEditText.setText(email);
        signup.binding.passwordEditText.setText(password);
        signup.binding.signupButton.performClick();
    }

    @Test
    public void validFormCreatesTheUser() throws Exception {
        TestBackend.start();
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        send(signup, "Asha", "asha@example.com", "secret1");
        // Checked right after the click, before the answer arrives, while the request is still in
        // flight.
        assertFalse(signup.binding.loginText.isEnabled());
        TestBackend.idleUntil(signup::isFinishing);
        // Searches the backend's user list for the quoted email to confirm the account was stored
        // there.
        assertTrue(TestBackend.server.data.getAsJsonArray("users").toString().contains("\"asha@example.com\""));
    }

    @Test
    public void emptyNameBadEmailAndShortPasswordEachShowTheirErrorAndSendNothing() {
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        // Each row breaks exactly one field: an empty name, an email with no dot in its domain,
        // and a three-letter password.
        String[][] cases = {{"", "asha@example.com", "secret1"}, {"Asha", "asha@example", "secret1"}, {"Asha", "asha@example.com", "abc"}};
        for (int i = 0; i < cases.length; i++) {
            send(signup, cases[i][0], cases[i][1], cases[i][2]);
            // Because the same activity is reused, these checks also prove that the previous
            // case's error is cleared on the next send.
            assertEquals(i == 0, signup.binding.nameLayout.getError() != null);
            assertEquals(i == 1, signup.binding.emailLayout.getError() != null);
            assertEquals(i == 2, signup.binding.passwordLayout.getError() != null);
            // Sending starts the button's loading and disables the login link.
            assertEquals(0, signup.binding.signupButton.f);
            assertTrue(signup.binding.loginText.isEnabled());
        }
    }
}
