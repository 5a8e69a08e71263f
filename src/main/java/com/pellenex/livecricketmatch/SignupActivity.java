/*
 * Inflates the sign-up binding and gives the login link and the sign-up button
 * ButtonClickListeners for actions 0 and 1, each holding this activity.
 */
package com.pellenex.livecricketmatch;

import android.os.Bundle;

import com.pellenex.livecricketmatch.models.User;

import app.handlers.ButtonClickListener;
import base.BaseActivity;
import databinding.ActivitySignupBinding;

/**
 * The sign-up form: ButtonClickListener checks and sends it; the login link goes back.
 */
public final class SignupActivity extends BaseActivity {
    public ActivitySignupBinding binding;
    /**
     * One blank User per activity, final, so the listeners always reach the same object.
     */
    public final User user = new User();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySignupBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        binding.loginText.setOnClickListener(new ButtonClickListener(this, 0));
        binding.signupButton.setOnClickListener(new ButtonClickListener(this, 1));
    }
}
