/*
 * Looks up the subscription plans dialog's views once from its root, either a view already
 * inflated or one made by inflate.
 */
package items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.google.android.material.button.MaterialButton;
import com.playdesitv.desitvserialapp.R;

/** Binds dialog_subscription_plans: the plans radio group with its three buttons, next and close. */
public final class DialogSubscriptionPlansBinding {
    public final LinearLayout root;
    public final RadioGroup plansGroup;
    /**
     * Typed as Object, so a reader casts these before use.
     */
    public final Object firstPlanButton;
    public final Object secondPlanButton;
    public final Object thirdPlanButton;
    public final MaterialButton nextButton;
    public final ImageView closeButton;

    public DialogSubscriptionPlansBinding(View root) {
        // The cast throws ClassCastException unless the layout's root is a LinearLayout.
        this.root = (LinearLayout) root;
        this.plansGroup = root.findViewById(R.id.plans_group);
        this.firstPlanButton = root.findViewById(R.id.first_plan_button);
        this.secondPlanButton = root.findViewById(R.id.second_plan_button);
        this.thirdPlanButton = root.findViewById(R.id.third_plan_button);
        this.nextButton = root.findViewById(R.id.btn_next);
        this.closeButton = root.findViewById(R.id.btn_close);
    }

    public static DialogSubscriptionPlansBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent with attachToRoot false lets the parent build the root's LayoutParams
        // without adding it; the caller decides where the root goes.
        return new DialogSubscriptionPlansBinding(inflater.inflate(R.layout.dialog_subscription_plans, parent, false));
    }
}
