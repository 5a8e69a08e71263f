/*
 * Inflates activity_signup and fetches each view once by id, in the private constructor reached
 * only through inflate.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.playdesitv.desitvserialapp.R;

/**
 * Binding of activity_signup: the name, e-mail and password fields, the login link and the sign-up
 * button.
 */
public final class ActivitySignupBinding {
    public final View rootView;
    /**
     * Each TextInputLayout wraps the same-named edit text below. The layout is where Material
     * shows hints and errors, and the edit text holds the typed value.
     */
    public final TextInputLayout nameLayout, emailLayout, passwordLayout;
    public final TextInputEditText nameEditText, emailEditText, passwordEditText;
    public final TextView loginText;
    public final LoadingButton signupButton;

    /**
     * Missing ids leave null fields rather than throwing.
     */
    private ActivitySignupBinding(View root) {
        rootView = root;
        nameLayout = root.findViewById(R.id.name_layout);
        emailLayout = root.findViewById(R.id.email_layout);
        passwordLayout = root.findViewById(R.id.password_layout);
        nameEditText = root.findViewById(R.id.name_edit_text);
        emailEditText = root.findViewById(R.id.email_edit_text);
        passwordEditText = root.findViewById(R.id.password_edit_text);
        loginText = root.findViewById(R.id.login_text);
        signupButton = root.findViewById(R.id.signup_button);
    }

    public static ActivitySignupBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root without LayoutParams until it is attached, for example by
        // setContentView(rootView).
        return new ActivitySignupBinding(inflater.inflate(R.layout.activity_signup, null, false));
    }
}
