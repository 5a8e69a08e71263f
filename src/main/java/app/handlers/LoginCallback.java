/*
 * Finishes the login request that LoginActivity starts. A successful answer writes the user and
 * the subscription through a new AppPreferences, marks the loading button done, and replaces the
 * whole task with MainActivity. A refusal or a network failure goes through failed, which marks
 * the button, shows the message and posts a ViewTaskRunnable on the main thread.
 */
package app.handlers;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.pellenex.livecricketmatch.LoginActivity;
import com.pellenex.livecricketmatch.MainActivity;
import com.pellenex.livecricketmatch.models.ServerResponse;

import app.ads2.ApiClient;
import app.data.AppPreferences;
import app.dispatch.ViewTaskRunnable;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The login answer: the user and their subscription are stored, the signed-in client is dropped
 * (the next call builds it with the new token) and the main screen opens. Otherwise the button
 * shows its failure mark, the message is shown, and a second later the button resets and the
 * header hides.
 */
public final class LoginCallback implements Callback<ServerResponse> {
    public final LoginActivity activity;

    public LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
        ServerResponse body = response.body();
        if (body != null && body.getStatus()) {
            AppPreferences dataSource = new AppPreferences(activity);
            dataSource.userDao.insert(body.getUser());
            // Runs after the user is stored but before saving, so a subscription left from an
            // earlier account is removed, and a login without one leaves none stored.
            dataSource.clearData();
            if (body.getSubscription() != null) {
                dataSource.saveSubscription(body.getSubscription());
            }
            ApiClient.retrofit = null;
            ((LoadingButton) activity.binding.loadingButton).loadingSuccessful();
            // NEW_TASK together with CLEAR_TASK drops the login screen and everything behind it,
            // so back cannot return to login.
            activity.startActivity(new Intent(activity, MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            activity.finish();
        } else {
            failed(SignupResponseCallback.messageOf(response));
        }
    }

    @Override
    public void onFailure(Call<ServerResponse> call, Throwable t) {
        failed(t.getMessage());
    }

    /**
     * Shared by refusals, which pass the server's message from messageOf, and network errors,
     * which pass the exception's message.
     */
    private void failed(String message) {
        ((LoadingButton) activity.binding.loadingButton).loadingFailed();
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        // The 1000 ms delay on the main looper lets the failure mark show before ViewTaskRunnable
        // resets the screen.
        new Handler(Looper.getMainLooper()).postDelayed(new ViewTaskRunnable(activity), 1000L);
    }
}
