/*
 * Handles the sign-up request's answer for SignupActivity. It also provides messageOf, which the
 * login and profile callbacks use to read the server's message from either a successful or an
 * error response.
 */
package app.handlers;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.pellenex.livecricketmatch.SignupActivity;
import com.pellenex.livecricketmatch.models.ServerResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The sign-up answer: once the account is made the form closes, back to the login form. Otherwise
 * the button shows its failure mark, the login link is enabled again and the message is shown.
 */
public final class SignupResponseCallback implements Callback<ServerResponse> {
    public final SignupActivity activity;

    public SignupResponseCallback(SignupActivity activity) {
        this.activity = activity;
    }

    /**
     * The server's message, from the body or, for a refusal, from the error body; a missing or
     * non-JSON error body gives the generic message.
     */
    public static String messageOf(Response<ServerResponse> response) {
        ServerResponse body = response.body();
        if (body == null) {
            try {
                // The error body is parsed with Gson into the same ServerResponse shape; a parse
                // failure is swallowed and leaves body null.
                body = new Gson().fromJson(response.errorBody().charStream(), ServerResponse.class);
            } catch (JsonParseException e) {
            }
        }
        // For example, a refusal whose error body is not JSON ends here with the generic message.
        return body != null ? body.getMessage() : "Something went wrong!";
    }

    @Override
    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
        ServerResponse body = response.body();
        if (body != null && body.getStatus()) {
            // The message toast below is shown whether sign-up succeeded or was refused.
            activity.finish();
        } else {
            activity.binding.signupButton.loadingFailed();
            // Turned back on in both failure paths, so the user can go to login again.
            activity.binding.loginText.setEnabled(true);
        }
        Toast.makeText(activity, messageOf(response), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<ServerResponse> call, Throwable t) {
        activity.binding.signupButton.loadingFailed();
        activity.binding.loginText.setEnabled(true);
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
