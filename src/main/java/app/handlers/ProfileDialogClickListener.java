/*
 * Click listener for ProfileActivity that opens one of two dialogs, chosen by the type given at
 * construction. Type 0 shows an UpdateInfoDialog with the activity as its listener, and any other
 * value shows a new SubscriptionPlansDialog.
 */
package app.handlers;

import android.view.View;

import app.dialogs.SubscriptionPlansDialog;
import app.dialogs.UpdateInfoDialog;

import com.pellenex.livecricketmatch.ProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileDialogClickListener implements View.OnClickListener {
    /**
     * Only 0 is checked; every other value takes the default branch.
     */
    public final int type;
    public final ProfileActivity profileActivity;

    public ProfileDialogClickListener(ProfileActivity profileActivity, int type) {
        this.type = type;
        this.profileActivity = profileActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ProfileActivity profileActivity = this.profileActivity;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // The two booleans here are false and true, the reverse of
                // ProfileUpdateClickListener's call, and 1 is passed as the last argument.
                UpdateInfoDialog updateInfoDialog = UpdateInfoDialog.Factory.newInstance(UpdateInfoDialog.FACTORY, false, true, 1);
                // The listener is assigned before show, so it is in place before the dialog
                // appears.
                updateInfoDialog.listener = profileActivity;
                // Each dialog is shown under a fixed tag through the activity's fragment manager,
                // so it can be looked up by that tag.
                updateInfoDialog.show(profileActivity.getSupportFragmentManager(), "UPDATE_INFO_DIALOG");
                return;
            default:
                ProfileActivity profileActivity2 = this.profileActivity;
                Intrinsics.checkNotNullParameter(profileActivity2, "this$0");
                new SubscriptionPlansDialog().show(profileActivity2.getSupportFragmentManager(), "SUBSCRIPTION_PLANS_DIALOG");
                return;
        }
    }
}
