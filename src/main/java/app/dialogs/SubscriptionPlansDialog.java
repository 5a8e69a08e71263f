/*
 * Shows the subscription plans in a bottom sheet and passes the chosen plan on. onAttach takes the
 * host as listener only if it is a PlanSelectionListener. onViewCreated disables next, wires the
 * radio group and the next and close buttons, and then sends the signed-in plans request with a
 * PlansCallback holding this fragment. setNextButtonEnabled lets other code change whether next
 * can be pressed, as long as the view exists.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pellenex.livecricketmatch.models.SubscriptionPlan;
import com.playdesitv.desitvserialapp.R;

import java.util.ArrayList;
import java.util.List;

import app.ads2.ApiClient;
import app.ads2.PlanSelectionListener;
import app.handlers.ItemClickListener;
import items.DialogSubscriptionPlansBinding;
import kotlin.jvm.internal.Ref;

/**
 * The subscription plans: PlansCallback fills the three buttons and preselects the second; next
 * hands the checked plan to the host (a PlanSelectionListener) and closes.
 */
public final class SubscriptionPlansDialog extends BottomSheetDialogFragment {
    /**
     * Index 1, the second plan, is the starting selection and matches the button that
     * PlansCallback preselects.
     */
    public static final int DEFAULT_INDEX = 1;
    /**
     * Stays null when the host activity is not a PlanSelectionListener.
     */
    public PlanSelectionListener listener;
    public final List<SubscriptionPlan> plans = new ArrayList<>();
    public DialogSubscriptionPlansBinding binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PlanSelectionListener) {
            listener = (PlanSelectionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = DialogSubscriptionPlansBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Next waits for the plans; the selected index follows the checked button.
        setNextButtonEnabled(false);
        Ref.IntRef selectedPlan = new Ref.IntRef();
        selectedPlan.element = DEFAULT_INDEX;
        // The index is the checked button's position among the group's children, so the plans must
        // be in the same order as the buttons; checking the third button, for example, sets 2.
        binding.plansGroup.setOnCheckedChangeListener((group, id) -> selectedPlan.element = group.indexOfChild(group.findViewById(id)));
        // ItemClickListener gets the shared IntRef, so it reads the index at click time rather
        // than when it was registered.
        binding.nextButton.setOnClickListener(new ItemClickListener(this, selectedPlan));
        binding.closeButton.setOnClickListener(v -> dismiss());
        // Sent only after the view and its listeners exist, so PlansCallback finds the binding
        // ready to fill.
        ApiClient.signedIn(requireContext()).plans().enqueue(new PlansCallback(this));
    }

    public void setNextButtonEnabled(boolean enabled) {
        binding.nextButton.setEnabled(enabled);
    }

    @Override
    public void onDestroyView() {
        // Dropped with the view, so setNextButtonEnabled may only be called between onCreateView
        // and onDestroyView.
        binding = null;
        super.onDestroyView();
    }
}
