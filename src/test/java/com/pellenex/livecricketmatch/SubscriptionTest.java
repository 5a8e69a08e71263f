/*
 * Covers buying a subscription from the profile screen. It checks the plan dialog, the
 * payment-method sheet, a PayPal path that starts Braintree Drop-in, and a Razorpay path through a
 * web checkout page. Every test gets a new database, a stored user and a new ProfileActivity. The
 * backend's plan list and payment ids are shared state that a test may change but must restore.
 */
package com.pellenex.livecricketmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;

import com.braintreepayments.api.dropin.DropInActivity;
import com.google.gson.JsonArray;
import com.pellenex.livecricketmatch.database.DBHelper;
import com.pellenex.livecricketmatch.models.User;
import com.playdesitv.desitvserialapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ads2.ApiClient;
import app.checkout.web.CheckoutActivity;
import app.dialogs.DialogsTest;
import app.dialogs.PaymentMethodsSheet;
import app.dialogs.SubscriptionPlansDialog;
import checkout.CheckoutRequest;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    /**
     * Built again before each test, so no screen state carries over between tests.
     */
    private ProfileActivity profile;

    @Before
    public void openProfile() throws Exception {
        // A fresh database, so the stored user is this test's one whatever ran before.
        closeDatabase();
        DialogsTest.signIn();
        // Inserts the user directly, so the profile screen starts signed in without going through
        // the login screen.
        new app.data.AppPreferences(org.robolectric.RuntimeEnvironment.getApplication()).userDao
                .insert(new User("1", "Test User", "user@example.com", "", "token"));
        profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
    }

    @After
    public void closeDatabase() {
        // ApiClient.retrofit is static, so it is cleared here to stop a client built in one test
        // from being reused in the next.
        ApiClient.retrofit = null;
        // DBHelper.instance is a shared singleton; closing and nulling it makes the next
        // AppPreferences open the database again.
        if (DBHelper.instance != null) {
            DBHelper.instance.close();
            DBHelper.instance = null;
        }
    }

    /**
     * Opens the plan dialog and waits until Next is enabled (plans loaded) or a toast appears
     * (loading failed). It returns the dialog in both cases, so callers must check which one
     * happened.
     */
    private SubscriptionPlansDialog plans() throws Exception {
        profile.binding.btnSubscribe.performClick();
        // Lets the dialog fragment commit before it is looked up by tag.
        ShadowLooper.idleMainLooper();
        SubscriptionPlansDialog dialog = (SubscriptionPlansDialog) profile.getSupportFragmentManager().findFragmentByTag("SUBSCRIPTION_PLANS_DIALOG");
        TestBackend.idleUntil(() -> dialog.binding.nextButton.isEnabled() || ShadowToast.getLatestToast() != null);
        return dialog;
    }

    @Test
    public void plansShowWithTheSecondPreselectedAndFewerToast() throws Exception {
        SubscriptionPlansDialog dialog = plans();
        // Each label is built from the plan's name and its price.
        assertEquals("Monthly ( $ 4.99)", ((RadioButton) dialog.binding.firstPlanButton).getText().toString());
        assertEquals("Yearly ( $ 44.99)", ((RadioButton) dialog.binding.thirdPlanButton).getText().toString());
        assertTrue(((RadioButton) dialog.binding.secondPlanButton).isChecked());
        dialog.dismiss();

        // Removes the third plan from the backend data, leaving two, and puts the full list back
        // in finally so later tests still see all three plans.
        JsonArray all = TestBackend.server.data.remove("plans").getAsJsonArray();
        JsonArray two = all.deepCopy();
        two.remove(2);
        TestBackend.server.data.add("plans", two);
        try {
            assertFalse(plans().binding.nextButton.isEnabled());
            assertEquals("Failed to get the subscription plans", ShadowToast.getTextOfLatestToast());
        } finally {
            TestBackend.server.data.add("plans", all);
        }
    }

    @Test
    public void payPalStartsDropInWithTheClientTokenAndUnpaidStoresNothing() throws Exception {
        SubscriptionPlansDialog dialog = plans();
        ((RadioButton) dialog.binding.thirdPlanButton).performClick();
        dialog.binding.nextButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, profile.plan.getId());
        PaymentMethodsSheet sheet = (PaymentMethodsSheet) profile.getSupportFragmentManager().findFragmentByTag("PAYMENT_METHODS_SHEET");
        // Submitting with no method picked only shows a toast, and the sheet stays open.
        sheet.binding.btnSubmit.performClick();
        assertEquals("Please select a payment method", ShadowToast.getTextOfLatestToast());
        assertNotNull(sheet.getView());

        sheet.getView().findViewById(R.id.rb_paypal).performClick();
        sheet.binding.btnSubmit.performClick();
        // Drop-in starts only after the client token has come back from the backend, so the test
        // waits for the started activity.
        TestBackend.idleUntil(() -> shadowOf(profile).peekNextStartedActivityForResult() != null);
        IntentForResult dropIn = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(1101, dropIn.requestCode);
        assertEquals(DropInActivity.class.getName(), dropIn.intent.getComponent().getClassName());
        CheckoutRequest request = (CheckoutRequest) dropIn.intent.getSerializableExtra("com.braintreepayments.api.EXTRA_CHECKOUT_REQUEST");
        assertTrue(request.clientToken.startsWith("client-token-"));
        // The page loader is hidden once the token has arrived and Drop-in has been launched.
        assertEquals(View.GONE, ((View) profile.binding.pageloader).getVisibility());
        // Runs Drop-in on its own intent and hands its result back to the profile. No payment is
        // made, so no subscription may be stored.
        Activity answer = Robolectric.buildActivity(DropInActivity.class, dropIn.intent).setup().get();
        shadowOf(profile).receiveResult(dropIn.intent, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
        assertFalse(profile.dataSource.isSubscribed());

        // The stored user's token is unknown to the backend, which refuses the client token.
        ApiClient.retrofit = null;
        profile.onPaymentMethodSelected("braintree");
        TestBackend.idleUntil(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, ((View) profile.binding.pageloader).getVisibility());
    }

    @Test
    public void razorpayCheckoutThatPaidSubscribes() throws Exception {
        // Skips the dialog clicks and sets the second loaded plan directly.
        profile.plan = plans().plans.get(1);
        profile.onPaymentMethodSelected("razorpay");
        IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(CheckoutActivity.class.getName(), started.intent.getComponent().getClassName());
        CheckoutActivity page = Robolectric.buildActivity(CheckoutActivity.class, started.intent).setup().get();
        // Registers pay-1 with the backend first, so the payment id the page returns counts as
        // paid.
        TestBackend.server.payments.add("pay-1");
        CheckoutActivity.sendResult(page, "pay-1");
        // Relays the checkout page's result to the profile, which then confirms the payment with
        // the backend.
        shadowOf(profile).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        TestBackend.idleUntil(() -> ((View) profile.binding.loader).getVisibility() == View.GONE);
        assertTrue(profile.dataSource.isSubscribed());
        assertTrue(profile.binding.subscriptionText.getText().toString().startsWith("Active until ("));

        // With a token the backend does not know, the refusal hides the loader and says why.
        ApiClient.retrofit = null;
        // Replays the same result once the client has been cleared, to reach the refusal path.
        shadowOf(profile).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        TestBackend.idleUntil(() -> ((View) profile.binding.loader).getVisibility() == View.GONE);
        assertEquals(View.GONE, ((View) profile.binding.loader).getVisibility());
        assertEquals("Please log in again", ShadowToast.getTextOfLatestToast());
    }
}
