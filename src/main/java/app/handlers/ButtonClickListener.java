/*
 * Handles two kinds of signup-screen clicks, chosen by an integer given at construction: kind 0
 * closes the activity, and any other kind validates the form and submits it. The validation path
 * clears earlier errors, copies the three text fields into the activity's shared user object,
 * checks each field in turn and marks every failing one. Only when all checks pass does it build a
 * name/email/password map, create the shared Retrofit client held in ApiClient if needed, and
 * enqueue the signup call, whose result goes to SignupResponseCallback with the same activity.
 */
package app.handlers;

import android.util.Patterns;
import android.view.View;

import com.google.gson.Gson;
import com.pellenex.livecricketmatch.SignupActivity;

import app.ads2.ApiClient;
import app.ads2.ApiService;
import databinding.ActivitySignupBinding;
import java.util.HashMap;
import java.util.Objects;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the click behaviour; only 0 is special, and every other value runs the signup path.
     */
    public final int kind;
    public final SignupActivity activity;


    public ButtonClickListener(SignupActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                this.activity.finish();
                break;
            }
            default:
                // Errors from a previous attempt are cleared first so only the problems found in
                // this click stay shown.
                ActivitySignupBinding binding = this.activity.binding;
                binding.nameLayout.setErrorEnabled(false);
                binding.emailLayout.setErrorEnabled(false);
                binding.passwordLayout.setErrorEnabled(false);
                binding.nameEditText.setError(null);
                binding.emailLayout.setError(null);
                binding.passwordEditText.setError(null);
                // The user object is overwritten on every click, so it holds whatever was typed
                // even if validation then fails.
                this.activity.user.setName(String.valueOf(binding.nameEditText.getText()));
                this.activity.user.setEmail(String.valueOf(binding.emailEditText.getText()));
                this.activity.user.setPassword(String.valueOf(binding.passwordEditText.getText()));
                // invalidView is reassigned by each failing check, so focus ends on the last
                // invalid field in name, email, password order; for example, an empty name plus a
                // 3-character password focuses the password field.
                View invalidView = null;
                boolean cancel = false;

                if (activity.user.getName().length() == 0) { // Check if the name is empty
                    invalidView = binding.nameEditText;
                    cancel = true;
                    binding.nameLayout.setErrorEnabled(true);
                    binding.nameLayout.setError("* This field is require");
                } else if(activity.user.getName().length() > 30) { // Check if the name is larger then 30
                    invalidView = binding.nameEditText;
                    cancel = true;
                    binding.nameLayout.setErrorEnabled(true);
                    binding.nameLayout.setError("* Name must be less then 30 character");
                }
                if (activity.user.getEmail().length() == 0) { // Check if the email is empty
                    invalidView = binding.emailEditText;
                    cancel = true;
                    binding.emailLayout.setErrorEnabled(true);
                    binding.emailLayout.setError("* This field is require");
                } else if (!Patterns.EMAIL_ADDRESS.matcher(activity.user.getEmail()).matches()) { // Check email address is correct
                    invalidView = binding.emailEditText;
                    cancel = true;
                    binding.emailLayout.setErrorEnabled(true);
                    binding.emailLayout.setError("* Email is invalid");
                }

                if (activity.user.getPassword().length() == 0) { // Check if the password is empty
                    invalidView = binding.passwordEditText;
                    cancel = true;
                    binding.passwordLayout.setErrorEnabled(true);
                    binding.passwordLayout.setError("* Password can't be blank");
                } else if (activity.user.getPassword().length() <= 5) { // Check password 6 number long
                    invalidView = binding.passwordEditText;
                    cancel = true;
                    binding.passwordLayout.setErrorEnabled(true);
                    binding.passwordLayout.setError("* Password must be 6 character long");
                } else if (activity.user.getPassword().length() > 16) {
                    invalidView = binding.passwordEditText;
                    cancel = true;
                    binding.passwordLayout.setErrorEnabled(true);
                    binding.passwordLayout.setError("* Password must be less then 16 character");
                }
                if (cancel && (invalidView != null))
                    invalidView.requestFocus();

                if (!cancel) {
                    // Disabled before the request is sent; nothing in this method turns it back
                    // on.
                    binding.loginText.setEnabled(false);
                    binding.signupButton.g();
                    // The keys name, email and password form the map handed to the signup call.
                    HashMap map = MapsKt.hashMapOf(new Pair("name", this.activity.user.getName()),
                            new Pair("email", this.activity.user.getEmail()),
                            new Pair("password", this.activity.user.getPassword()));
                    // create the shared Retrofit client on first use
                    if (ApiClient.retrofit == null) {
                        // Built once with ApiClient.BASE_URL and a Gson converter, then stored
                        // statically and reused by every later click.
                        Retrofit.Builder builder = new Retrofit.Builder();
                        builder.baseUrl(ApiClient.BASE_URL);
                        builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
                        ApiClient.retrofit = builder.build();
                    }
                    Retrofit retrofit = ApiClient.retrofit;
                    // Guards the stored client before the ApiService proxy is created from it.
                    Objects.requireNonNull(retrofit);
                    // The call runs asynchronously: this method returns right away, and the
                    // outcome is handled in SignupResponseCallback.
                    retrofit.create(ApiService.class)
                            .signup(map)
                            .enqueue(new SignupResponseCallback(this.activity));
                }
        }
    }
}
