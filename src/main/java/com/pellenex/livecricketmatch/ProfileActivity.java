package com.pellenex.livecricketmatch;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.pellenex.livecricketmatch.models.Subscription;
import com.pellenex.livecricketmatch.models.User;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import app.ads2.ApiClient;
import app.ads2.ApiService;
import app.ads2.TokenInterceptor;
import app.data.AppPreferences;
import app.data.dao.UserDao;
import app.dialogs.UpdateInfoDialog;
import app.handlers.ItemClickListener;
import app.handlers.ProfileDialogClickListener;
import app.handlers.ProfileUpdateClickListener;
import app.handlers.RetrofitBuilders;
import base.BaseActivity;
import databinding.ActivityProfileBinding;
import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The signed-in user's page: name, e-mail and the stored subscription's line (SubscriptionCallback
 * writes it anew after a purchase), with the edit, password, subscribe and logout buttons. With no
 * user stored it opens the login form instead.
 */
public final class ProfileActivity extends BaseActivity implements UpdateInfoDialog.Listener {
    public static final int initMarker = 0;
    public ActivityProfileBinding binding;
    public AppPreferences dataSource;
    public User user;

    public ActivityProfileBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataSource = new AppPreferences(this);
        user = ((UserDao) dataSource.userDao).getUser();
        if (user == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        onUserUpdated();
        binding.btnEditName.setOnClickListener(new ProfileUpdateClickListener(this, 0));
        binding.btnChangePassword.setOnClickListener(new ProfileUpdateClickListener(this, 1));
        binding.btnEditEmail.setOnClickListener(new ProfileDialogClickListener(this, 0));
        binding.btnSubscribe.setOnClickListener(new ProfileDialogClickListener(this, 1));
        binding.btnLogout.setOnClickListener(new ItemClickListener(user, this));
        Subscription subscription = dataSource.subscriptionDao.loadFirst();
        if (subscription != null) {
            String expiry = LocalDate.parse(subscription.getExpiryDate()).format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.getDefault()));
            binding.subscriptionText.setText("Active until (" + expiry + ')');
        }
    }

    /**
     * Shows the stored user again, after an edit.
     */
    @Override
    public void onUserUpdated() {
        user = ((UserDao) dataSource.userDao).getUser();
        binding.userName.setText(user.getName());
        binding.userEmail.setText(user.getEmail());
    }

    /**
     * The signed-in client, built with the stored user's token on first use.
     */
    public ApiService api() {
        if (ApiClient.retrofit == null) {
            String token = ((UserDao) dataSource.userDao).getUser().getToken();
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new TokenInterceptor(token)).build();
            ApiClient.retrofit = RetrofitBuilders.createBuilder(ApiClient.BASE_URL).client(client)
                    .addConverterFactory(GsonConverterFactory.create(new Gson())).build();
        }
        return ApiClient.retrofit.create(ApiService.class);
    }
}
