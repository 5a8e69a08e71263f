/*
 * start sends a token request on the signed-in client with this object as its callback. A good
 * body goes on to Drop-in, and any failure shows a toast and hides the profile page loader.
 */
package app.ads2;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.pellenex.livecricketmatch.ProfileActivity;

import app.dispatch.ListenerAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * PayPal through Braintree Drop-in: asks the backend for a client token and hands it to
 * ListenerAdapter, which starts Drop-in (request 1101) from the profile screen, the context.
 */
public final class BraintreeCheckout implements Callback<String> {
    public final Context context;
    public String token;

    public BraintreeCheckout(Context context) {
        this.context = context;
    }

    public void start() {
        ApiClient.signedIn(context).braintreeToken().enqueue(this);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful() && response.body() != null) {
            new ListenerAdapter(this).onResult(response.body());
        } else {
            // Non-2xx and empty answers go through onFailure, so both kinds of failure end the
            // same way.
            onFailure(call, new Exception("No client token"));
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // After the toast the page loader is hidden, which needs the context to be the
        // ProfileActivity.
        Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
        ((View) ((ProfileActivity) context).getBinding().pageloader).setVisibility(View.GONE);
    }
}
