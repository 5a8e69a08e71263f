/*
 * Callback for the purchase check. Only a 2xx answer whose body has status true marks the install
 * verified; anything else, including a network failure, shows the warning.
 */
package app.ads2;

import com.pellenex.livecricketmatch.models.ServerResponse;
import com.pellenex.livecricketmatch.utils.MainApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores is_verified when the backend accepts the purchase code; any other answer shows the warning.
 */
public final class VerifiedCallback implements Callback<ServerResponse> {
    public final MainApplication application;

    public VerifiedCallback(MainApplication application) {
        this.application = application;
    }

    @Override
    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
        ServerResponse body = response.body();
        if (response.isSuccessful() && body != null && body.getStatus()) {
            // apply() writes in the background, so the flag is set in memory at once but may reach
            // disk later.
            application.preference.sharedPreferences.edit().putBoolean("is_verified", true).apply();
        } else {
            application.showPurchaseWarning();
        }
    }

    @Override
    public void onFailure(Call<ServerResponse> call, Throwable t) {
        application.showPurchaseWarning();
    }
}
