/*
 * Inflates activity_profile and looks up each named view by id once, in the private constructor.
 * inflate is therefore the only way to build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.playdesitv.desitvserialapp.R;

/**
 * Binding of activity_profile: the user's name and e-mail, the subscription line, the two loaders
 * and the buttons of the profile actions.
 */
public final class ActivityProfileBinding {
    public final View rootView;
    public final TextView userName, userEmail, subscriptionText;
    /**
     * Typed as Object, so a reader casts them before use.
     */
    public final Object loader, pageloader;
    public final View btnEditName, btnEditEmail, btnChangePassword, btnSubscribe, btnLogout;

    private ActivityProfileBinding(View root) {
        rootView = root;
        // findViewById gives null for an id the layout lacks, and that null is kept in the field.
        userName = root.findViewById(R.id.user_name);
        userEmail = root.findViewById(R.id.user_email);
        subscriptionText = root.findViewById(R.id.subscription_text);
        loader = root.findViewById(R.id.loader);
        pageloader = root.findViewById(R.id.pageloader);
        btnEditName = root.findViewById(R.id.btn_edit_name);
        btnEditEmail = root.findViewById(R.id.btn_edit_email);
        btnChangePassword = root.findViewById(R.id.btn_change_password);
        btnSubscribe = root.findViewById(R.id.btn_subscribe);
        btnLogout = root.findViewById(R.id.btn_logout);
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root gets no LayoutParams from its layout_ attributes until it
        // is added somewhere, for example by setContentView.
        return new ActivityProfileBinding(inflater.inflate(R.layout.activity_profile, null, false));
    }
}
