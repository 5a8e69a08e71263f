/*
 * Inflates the login layout by hand and wraps its views in a LoadingLayoutBinding. It then makes
 * the caption open SignupActivity and the sign-in button call signIn. signIn shows the header,
 * calls g() on the LoadingButton and sends the e-mail and password through the start-up client,
 * with LoginCallback holding this activity for the reply.
 */
package com.pellenex.livecricketmatch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.playdesitv.desitvserialapp.R;

import app.handlers.LoginCallback;
import app.util.Api;
import base.BaseActivity;
import ui.binding.LoadingLayoutBinding;

/**
 * The sign-in form: the button spins and the header bar runs while the login request is out;
 * LoginCallback takes the answer. The caption opens the sign-up form.
 */
public final class LoginActivity extends BaseActivity {
    public LoadingLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        // The views are found on the inflated root before setContentView, which works because they
        // already exist in that tree; the layout's root must be a ConstraintLayout for the cast.
        binding = new LoadingLayoutBinding((ConstraintLayout) root, root.findViewById(R.id.header),
                root.findViewById(R.id.title_text), root.findViewById(R.id.subtitle_text),
                root.findViewById(R.id.btn_sign_in), root.findViewById(R.id.divider),
                root.findViewById(R.id.caption_text), root.findViewById(R.id.footer_view),
                root.findViewById(R.id.email_input), root.findViewById(R.id.email_layout),
                root.findViewById(R.id.password_input), root.findViewById(R.id.password_layout),
                root.findViewById(R.id.error_text));
        setContentView(root);
        ((View) binding.captionText).setOnClickListener(v -> startActivity(new Intent(this, SignupActivity.class)));
        ((View) binding.loadingButton).setOnClickListener(v -> signIn());
    }

    private void signIn() {
        ((View) binding.header).setVisibility(View.VISIBLE);
        ((LoadingButton) binding.loadingButton).g();
        // The field text is sent unchecked and untrimmed, so an empty field goes out as an empty
        // string.
        Api.service()
                .login(String.valueOf(((TextView) binding.emailInput).getText()),
                        String.valueOf(((TextView) binding.passwordInput).getText()))
                .enqueue(new LoginCallback(this));
    }
}
