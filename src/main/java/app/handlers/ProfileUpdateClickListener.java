/*
 * Click listener for ProfileActivity that opens one of two dialogs, chosen by the type given at
 * construction. Type 0 shows an UpdateInfoDialog with the activity as its listener, and any other
 * value shows a new UpdatePasswordDialog.
 */
package app.handlers;

import android.view.View;

import app.dialogs.UpdateInfoDialog;
import app.dialogs.UpdatePasswordDialog;

import com.pellenex.livecricketmatch.ProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileUpdateClickListener implements View.OnClickListener {
    /**
     * Only 0 is checked; every other value opens the password dialog.
     */
    public final int type;
    public final ProfileActivity profileActivity;

    public ProfileUpdateClickListener(ProfileActivity profileActivity, int type) {
        this.type = type;
        this.profileActivity = profileActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ProfileActivity profileActivity = this.profileActivity;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                // The booleans here are true and false, the reverse of
                // ProfileDialogClickListener's call, and 2 is passed as the last argument.
                UpdateInfoDialog updateInfoDialog = UpdateInfoDialog.Factory.newInstance(UpdateInfoDialog.FACTORY, true, false, 2);
                // The activity is set as listener before show, so it is in place before the dialog
                // appears.
                updateInfoDialog.listener = profileActivity;
                updateInfoDialog.show(profileActivity.getSupportFragmentManager(), "UPDATE_INFO_DIALOG");
                return;
            default:
                ProfileActivity profileActivity2 = this.profileActivity;
                Intrinsics.checkNotNullParameter(profileActivity2, "this$0");
                // Shown under a fixed tag through the activity's fragment manager, so the dialog
                // can be found by that tag.
                new UpdatePasswordDialog().show(profileActivity2.getSupportFragmentManager(), "UPDATE_PASSWORD_DIALOG");
                return;

        }
    }
}
