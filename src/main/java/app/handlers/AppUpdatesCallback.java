/*
 * Compares the release the server returns with the installed app's versionName. If they differ, it
 * shows UpdateDialogFragment under the tag APP_UPDATES. A missing body or a failed call shows
 * nothing.
 */
package app.handlers;

import android.content.pm.PackageManager;

import com.pellenex.livecricketmatch.MainActivity;
import com.pellenex.livecricketmatch.models.AppUpdates;

import app.dialogs.UpdateDialogFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The latest release: when its version is not the installed one, the update dialog opens.
 */
public final class AppUpdatesCallback implements Callback<AppUpdates> {
    public final MainActivity activity;

    public AppUpdatesCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AppUpdates> call, Response<AppUpdates> response) {
        AppUpdates updates = response.body();
        if (updates == null) {
            return;
        }
        try {
            String installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            // Any difference counts, not only a newer version, so an announced version older than
            // the installed one opens the dialog too.
            if (!updates.getVersion().equals(installed)) {
                UpdateDialogFragment.newInstance(updates).show(activity.getSupportFragmentManager(), "APP_UPDATES");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrown unchecked, so a failed lookup of the app's own package stops the callback
            // instead of being ignored.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Without an answer the app goes on unasked.
     */
    @Override
    public void onFailure(Call<AppUpdates> call, Throwable t) {}
}
