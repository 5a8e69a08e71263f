/*
 * Handles the server reply to the subscription plans request for SubscriptionPlansDialog. A
 * successful reply with at least three plans fills the dialog's list, enables its next button and
 * labels its three radio buttons. A short or missing plan list ends in the same failure toast as a
 * transport error. An unsuccessful HTTP status shows nothing. The dialog's binding must still
 * exist when a good reply arrives, or its not-null check throws.
 */
package app.dialogs;

import android.widget.RadioButton;
import android.widget.Toast;

import com.pellenex.livecricketmatch.models.ServerResponse;
import com.pellenex.livecricketmatch.models.SubscriptionPlan;

import java.util.List;

import items.DialogSubscriptionPlansBinding;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PlansCallback implements Callback<ServerResponse> {
    public final SubscriptionPlansDialog fragment;

    public PlansCallback(SubscriptionPlansDialog subscriptionPlansDialog) {
        this.fragment = subscriptionPlansDialog;
    }

    @Override
    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            ServerResponse body = response.body();
            List<SubscriptionPlan> plans = body != null ? body.getPlans() : null;
            // A null body or fewer than three plans goes to onFailure, so the user sees the failure
            // toast.
            if (!(plans == null || plans.size() < 3)) {
                SubscriptionPlansDialog subscriptionPlansDialog = this.fragment;
                // Plans are appended to the dialog's list rather than replacing it. Every plan the
                // server sent is kept, including any beyond the third, though only three are
                // labelled.
                subscriptionPlansDialog.plans.addAll(plans);
                subscriptionPlansDialog.setNextButtonEnabled(true);
                // Plans 0 to 2 are read by index. The second plan is preselected, and each label
                // follows the pattern name "Gold" with price 9.99 giving "Gold ( $ 9.99)".
                DialogSubscriptionPlansBinding plansBinding = subscriptionPlansDialog.binding;
                Intrinsics.checkNotNull(plansBinding);
                ((RadioButton) plansBinding.secondPlanButton).setChecked(true);
                ((RadioButton) plansBinding.firstPlanButton).setText(plans.get(0).getName() + " ( $ " + plans.get(0).getPrice() + ")");
                ((RadioButton) plansBinding.secondPlanButton).setText(plans.get(1).getName() + " ( $ " + plans.get(1).getPrice() + ")");
                ((RadioButton) plansBinding.thirdPlanButton).setText(plans.get(2).getName() + " ( $ " + plans.get(2).getPrice() + ")");
                return;
            }
            // Calls onFailure only to reuse its toast; the message-less Throwable passed here is
            // ignored there.
            onFailure(call, new Throwable());
        }
    }

    @Override
    public void onFailure(Call<ServerResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // requireContext throws IllegalStateException if the dialog is no longer attached when the
        // reply or failure arrives.
        Toast.makeText(this.fragment.requireContext(), "Failed to get the subscription plans", Toast.LENGTH_LONG).show();
    }
}
