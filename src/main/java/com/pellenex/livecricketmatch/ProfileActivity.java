/*
 * Shows the stored user's name and e-mail, and the expiry when a subscription is stored and still
 * counts as subscribed. With no stored user it opens LoginActivity and ends. Buying runs through
 * callbacks in order: onPlanSelected keeps the plan and opens the payment sheet,
 * onPaymentMethodSelected keeps the method and starts Braintree or CheckoutActivity, and
 * onActivityResult sends the subscribe request with the plan, the method and the nonce.
 */
package com.pellenex.livecricketmatch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pellenex.livecricketmatch.models.Subscription;
import com.pellenex.livecricketmatch.models.SubscriptionPlan;
import com.pellenex.livecricketmatch.models.User;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import app.ads2.ApiClient;
import app.ads2.ApiService;
import app.ads2.BraintreeCheckout;
import app.ads2.PlanSelectionListener;
import app.ads2.TokenListener;
import app.checkout.web.CheckoutActivity;
import app.data.AppPreferences;
import app.dialogs.PaymentMethodsSheet;
import app.dialogs.UpdateInfoDialog;
import app.handlers.ItemClickListener;
import app.handlers.ProfileDialogClickListener;
import app.handlers.ProfileUpdateClickListener;
import app.handlers.SubscriptionCallback;
import base.BaseActivity;
import databinding.ActivityProfileBinding;

/**
 * The signed-in user's page: name, e-mail and the current subscription's line (SubscriptionCallback
 * writes it anew after a purchase), with the edit, password, subscribe and logout buttons. With no
 * user stored it opens the login form instead.
 */
public final class ProfileActivity extends BaseActivity implements UpdateInfoDialog.Listener, PlanSelectionListener, TokenListener {
    public ActivityProfileBinding binding;
    public AppPreferences dataSource;
    public User user;
    /** The plan and the payment method chosen for the subscription being bought. */
    public SubscriptionPlan plan;
    public String paymentMethod;

    public ActivityProfileBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataSource = new AppPreferences(this);
        user = dataSource.userDao.getUser();
        // finish and return stop onCreate before the binding exists, so nothing below runs without
        // a user.
        if (user == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // Needs both binding and user, so it runs only after setContentView.
        onUserUpdated();
        binding.btnEditName.setOnClickListener(new ProfileUpdateClickListener(this, 0));
        binding.btnChangePassword.setOnClickListener(new ProfileUpdateClickListener(this, 1));
        binding.btnEditEmail.setOnClickListener(new ProfileDialogClickListener(this, 0));
        binding.btnSubscribe.setOnClickListener(new ProfileDialogClickListener(this, 1));
        // The user as stored at the tap: an e-mail or password change replaces the token.
        binding.btnLogout.setOnClickListener(v -> new ItemClickListener(dataSource.userDao.getUser(), this).onClick(v));
        Subscription subscription = dataSource.subscriptionDao.loadFirst();
        // Both checks must pass; otherwise subscriptionText keeps the layout's text.
        if (subscription != null && dataSource.isSubscribed()) {
            // getExpiryDate must be ISO yyyy-MM-dd for LocalDate.parse, or a
            // DateTimeParseException ends onCreate; the month is abbreviated in the device's
            // default locale.
            String expiry = LocalDate.parse(subscription.getExpiryDate()).format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.getDefault()));
            binding.subscriptionText.setText("Active until (" + expiry + ')');
        }
    }

    /**
     * Shows the stored user again, after an edit.
     */
    @Override
    public void onUserUpdated() {
        user = dataSource.userDao.getUser();
        binding.userName.setText(user.getName());
        binding.userEmail.setText(user.getEmail());
    }

    /**
     * The signed-in client.
     */
    public ApiService api() {
        // A signed-in client is obtained on every call rather than kept.
        return ApiClient.signedIn(this);
    }

    @Override
    public void onPlanSelected(SubscriptionPlan plan) {
        this.plan = plan;
        new PaymentMethodsSheet().show(getSupportFragmentManager(), "PAYMENT_METHODS_SHEET");
    }

    /**
     * PayPal goes through Braintree Drop-in, Razorpay through its checkout; both answer request 1101.
     */
    @Override
    public void onPaymentMethodSelected(String paymentMethod) {
        this.paymentMethod = paymentMethod;
        // paymentMethod must not be null. Only the exact "braintree" takes the Braintree path,
        // which shows pageloader, and every other value opens CheckoutActivity.
        if (paymentMethod.equals("braintree")) {
            ((View) binding.pageloader).setVisibility(View.VISIBLE);
            new BraintreeCheckout(this).start();
        } else {
            startActivityForResult(new Intent(this, CheckoutActivity.class), 1101);
        }
    }

    /**
     * A paid checkout sends the subscribe request with its payment id; SubscriptionCallback stores
     * the subscription the backend answers.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled checkout or another request code does nothing; on success data must be
        // non-null, and its "nonce" extra is sent as the payment id.
        if (requestCode == 1101 && resultCode == RESULT_OK) {
            ((View) binding.loader).setVisibility(View.VISIBLE);
            api().subscribe(plan.getId(), paymentMethod, data.getStringExtra("nonce")).enqueue(new SubscriptionCallback(this));
        }
    }
}
