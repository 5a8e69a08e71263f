/*
 * Retrofit callback that records a subscription reported by the server and shows its expiry on
 * ProfileActivity. When a successful body has a true status, stored data is cleared, the
 * subscription is saved, and the expiry is written as "Active until (...)". For any non-null
 * successful body, the loader is then hidden and the server message is shown in a toast. A
 * non-success status is passed to onFailure with a message from SignupResponseCallback.messageOf,
 * so it ends the same way as a network failure.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import com.agrawalsuneet.dotsloader.loaders.CircularDotsLoader;
import com.pellenex.livecricketmatch.ProfileActivity;
import com.pellenex.livecricketmatch.models.ServerResponse;
import com.pellenex.livecricketmatch.models.Subscription;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SubscriptionCallback implements Callback<ServerResponse> {
    public final ProfileActivity activity;

    public SubscriptionCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        if (response.isSuccessful()) {
            ServerResponse body = response.body();
            // A null body hides the loader and returns early.
            if (body == null) {
                ((CircularDotsLoader) activity.binding.loader).setVisibility(View.GONE);
                return;
            }
            else if (body.getStatus()) {
                Subscription subscription = body.getSubscription();

                // clearData runs before saveSubscription.
                activity.dataSource.clearData();
                activity.dataSource.saveSubscription(subscription);

                // The month-name pattern uses the device locale, so the text varies with language
                // settings.
                SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
                Calendar calendar = Calendar.getInstance();
                // The expiry string is split on '-' into year, month and day parts, in that order.
                List<String> dateString = Arrays.asList(subscription.getExpiryDate().split("-"));

                // Calendar months are zero-based, so a month part of 1 becomes 0. The time of day
                // stays at the current time, which this format does not show.
                calendar.set(Integer.parseInt(dateString.get(0)), Integer.parseInt(dateString.get(1)) - 1, Integer.parseInt(dateString.get(2)));
                activity.binding.subscriptionText.setText("Active until (" + format.format(calendar.getTime()) + ')');
            }

            ((CircularDotsLoader) activity.binding.loader).setVisibility(View.GONE);
            // A body whose status is false reaches this point too, so its message is shown without
            // any text change.
            Toast.makeText(activity, body.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            // A non-success HTTP status shows the server's message, as a failure does.
            onFailure(call, new Throwable(SignupResponseCallback.messageOf(response)));
        }
    }
    @Override
    public void onFailure(Call<ServerResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        ((CircularDotsLoader) activity.binding.loader).setVisibility(View.GONE);
        // Used both for network errors and for the derived message of non-success responses.
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
