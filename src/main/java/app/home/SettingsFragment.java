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
import views.ViewFinder;

/**
 * Holds the settings rows. Each row's click behaviour is chosen by a listener class and an action
 * code.
 */
public final class SettingsFragment extends Fragment {
    public ScrollLayoutBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View view = t().inflate(R.layout.fragment_settings, container, false);
        // i always holds the id being looked up. The first missing view stops the chain, and the
        // exception names that exact id.
        int i = R.id.arrow_right;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, R.id.arrow_right);
        if (imageView != null) {
            i = R.id.btn_app_info;
            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.btn_app_info);
            if (relativeLayout != null) {
                i = R.id.btn_downloads;
                RelativeLayout rlDownloads = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.btn_downloads);
                if (rlDownloads != null) {
                    i = R.id.btn_join_telegram;
                    RelativeLayout rlJoinTg = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.btn_join_telegram);
                    if (rlJoinTg != null) {
                        i = R.id.btn_privacy_policy;
                        RelativeLayout rlPrivacyPolicy = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.btn_privacy_policy);
                        if (rlPrivacyPolicy != null) {
                            i = R.id.btn_profile;
                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.btn_profile);
                            if (relativeLayout2 != null) {
                                i = R.id.btn_rating;
                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.btn_rating);
                                if (relativeLayout3 != null) {
                                    i = R.id.btn_redeem;
                                    RelativeLayout relativeLayout4 = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.btn_redeem);
                                    if (relativeLayout4 != null) {
                                        i = R.id.btn_revoked_consent;
                                        RelativeLayout relativeLayout5 = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.btn_revoked_consent);
                                        if (relativeLayout5 != null) {
                                            i = R.id.btn_share_app;
                                            RelativeLayout rlShare = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.btn_share_app);
                                            if (rlShare != null) {
                                                i = R.id.user_name;
                                                TextView userName = (TextView) ViewFinder.findChildViewById(view, R.id.user_name);
                                                if (userName != null) {
                                                    // This cast assumes the layout's root is a
                                                    // ScrollView. Any other root throws
                                                    // ClassCastException.
                                                    ScrollView root = (ScrollView) view;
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
        // Reached only when one of the required views is absent from the inflated layout.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void Q() {
        this.D = true;
        // Dropping the binding releases the view references. Any later read of binding sees null.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // binding is set by onCreateView. This relies on that having completed first, which it
        // does unless it threw.
        ScrollLayoutBinding binding = this.binding;

        // The two listener classes use separate code ranges, so the same number means different
        // rows in each.
        binding.btnProfile.setOnClickListener(new SettingsClickListener(this, 0));
        binding.btnRedeem.setOnClickListener(new SectionClickListener(this, 0));
        binding.btnDownloads.setOnClickListener(new SettingsClickListener(this, 1));
        binding.btnRating.setOnClickListener(new SectionClickListener(this, 1));
        binding.btnPrivacyPolicy.setOnClickListener(new SettingsClickListener(this, 2));
        binding.btnRevokedConsent.setOnClickListener(new SectionClickListener(this, 2));
        binding.btnShareApp.setOnClickListener(new SettingsClickListener(this, 3));
        binding.btnJoinTelegram.setOnClickListener(new SectionClickListener(this, 3));
        // Code 4 falls into the default branch of SettingsClickListener.
        binding.btnAppInfo.setOnClickListener(new SettingsClickListener(this, 4));
    }
}
