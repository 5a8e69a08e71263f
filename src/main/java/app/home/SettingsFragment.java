/*
 * Inflates the settings screen, resolves each required child view by ID into a binding holder, and
 * wires the rows to click listeners. onCreateView must run before onViewCreated, which reads the
 * binding without a null check. onDestroyView drops the binding so the fragment holds no views
 * after its view is gone. If a required view is missing, the lookup fails fast and reports the
 * resource name of the first absent ID.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.playdesitv.desitvserialapp.R;

import ui.binding.ScrollLayoutBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsFragment extends Fragment {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public ScrollLayoutBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = getLayoutInflater().inflate(R.layout.fragment_settings, container, false);
        // i is set to each ID just before it is looked up, so on failure it names the first
        // missing view. For example, if arrow_right and btn_app_info are found but btn_downloads
        // is not, i holds btn_downloads when control falls through.
        int i = R.id.arrow_right;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.arrow_right);
        if (imageView != null) {
            i = R.id.btn_app_info;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.btn_app_info);
            if (relativeLayout != null) {
                i = R.id.btn_downloads;
                RelativeLayout rlDownloads = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.btn_downloads);
                if (rlDownloads != null) {
                    i = R.id.btn_join_telegram;
                    RelativeLayout rlJoinTg = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.btn_join_telegram);
                    if (rlJoinTg != null) {
                        i = R.id.btn_privacy_policy;
                        RelativeLayout rlPrivacyPolicy = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.btn_privacy_policy);
                        if (rlPrivacyPolicy != null) {
                            i = R.id.btn_profile;
                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.btn_profile);
                            if (relativeLayout2 != null) {
                                i = R.id.btn_rating;
                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.btn_rating);
                                if (relativeLayout3 != null) {
                                    i = R.id.btn_redeem;
                                    RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.btn_redeem);
                                    if (relativeLayout4 != null) {
                                        i = R.id.btn_revoked_consent;
                                        RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.btn_revoked_consent);
                                        if (relativeLayout5 != null) {
                                            i = R.id.btn_share_app;
                                            RelativeLayout rlShare = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.btn_share_app);
                                            if (rlShare != null) {
                                                i = R.id.user_name;
                                                TextView userName = (TextView) ViewBindings.findChildViewById(view, R.id.user_name);
                                                if (userName != null) {
                                                    // The cast assumes the layout's root is a
                                                    // ScrollView; any other root type throws
                                                    // ClassCastException here.
                                                    ScrollView root = (ScrollView) view;
                                                    // Arguments are positional, so their order must
                                                    // match the binding constructor exactly or views end
                                                    // up in the wrong fields.
                                                    this.binding = new ScrollLayoutBinding(
                                                            root, imageView, relativeLayout, rlDownloads, rlJoinTg, rlPrivacyPolicy, relativeLayout2,
                                                            relativeLayout3, relativeLayout4, relativeLayout5, rlShare, userName);
                                                    return root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Safe to dereference because onCreateView set it just before this callback.
        ScrollLayoutBinding binding = this.binding;

        // SettingsClickListener gets actions 0 to 4 and SectionClickListener gets actions 0 to 3,
        // each on its own row; changing a number changes what that row does.
        binding.itemFive.setOnClickListener(new SettingsClickListener(this, 0));
        binding.itemSeven.setOnClickListener(new SectionClickListener(this, 0));
        binding.itemTwo.setOnClickListener(new SettingsClickListener(this, 1));
        binding.itemSix.setOnClickListener(new SectionClickListener(this, 1));
        binding.itemFour.setOnClickListener(new SettingsClickListener(this, 2));
        binding.itemEight.setOnClickListener(new SectionClickListener(this, 2));
        binding.itemNine.setOnClickListener(new SettingsClickListener(this, 3));
        binding.itemThree.setOnClickListener(new SectionClickListener(this, 3));
        // Action 4 has no case of its own and reaches the default branch, which opens the app info
        // screen.
        binding.itemOne.setOnClickListener(new SettingsClickListener(this, 4));
    }
}
