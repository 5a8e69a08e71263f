/*
 * Callback to whoever opens the plans dialog, with the picked plan.
 */
package app.ads2;

import com.pellenex.livecricketmatch.models.SubscriptionPlan;

/** Host of the subscription plans dialog: gets the chosen plan. */
public interface PlanSelectionListener {
    void onPlanSelected(SubscriptionPlan plan);
}
