/*
 * Shows an app update prompt built from an AppUpdates object carried in the fragment arguments.
 * newInstance stores that object under a key. onCreateDialog inflates the layout and checks its
 * children, then fills in the name and description. It hides the close icon for a non-cancelable
 * update and wires the download and close actions. onDestroyView removes the argument except
 * during a configuration change, so a dialog rebuilt after rotation shows again. A dialog built
 * without the argument calls dismiss.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pellenex.livecricketmatch.models.AppUpdates;
import com.playdesitv.desitvserialapp.R;

import app.handlers.ItemClickListener;
import data.AppUpdatesDialogBinding;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateDialogFragment extends DialogFragment {
    public static final int defaultStyle;
    public AppUpdatesDialogBinding binding;

    static {
        defaultStyle = 0;
    }

    /**
     * onCreateDialog reads the update data only from the arguments, under the same key that
     * onDestroyView removes. A fragment created without this factory has no such argument and
     * dismisses itself.
     */
    public static final UpdateDialogFragment newInstance(AppUpdates updates) {
        Bundle bundle = new Bundle();
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        bundle.putParcelable("APP_UPDATES", updates);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The argument is dropped unless the activity is only being rebuilt (a rotation, say),
        // so the rebuilt dialog still finds its update data. The binding is cleared so no views
        // outlive this point.
        Bundle bundle = getArguments();
        if (bundle != null && !requireActivity().isChangingConfigurations()) {
            bundle.remove("APP_UPDATES");
        }
        this.binding = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Context ctx = requireContext();
        // A plain Dialog is built on the fragment's context. The content view and the transparent
        // window below then define its whole look.
        Dialog dialog = new Dialog(ctx);
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(inflater, "requireActivity().layoutInflater");
        // Inflated with a null parent, since the dialog's setContentView attaches the root
        // afterwards.
        View inflate = inflater.inflate(R.layout.app_updates_dialog, null, false);
        // viewId is updated before each lookup, so the exception at the end names the first child
        // that is missing.
        int viewId = R.id.app_name;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.app_name);
        if (textView != null) {
            viewId = R.id.btn_close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_close);
            if (imageView != null) {
                viewId = R.id.btn_download;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_download);
                if (materialButton != null) {
                    viewId = R.id.description;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.description);
                    if (textView2 != null) {
                        RelativeLayout relativeLayout = (RelativeLayout) inflate;
                        this.binding = new AppUpdatesDialogBinding(relativeLayout, textView, imageView, materialButton, textView2);
                        dialog.setContentView(relativeLayout);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            // A transparent window background hides the default dialog frame, so
                            // only the inflated layout's own drawing shows.
                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        Bundle bundle2 = getArguments();
                        AppUpdates appUpdates = bundle2 != null ? (AppUpdates) bundle2.getParcelable("APP_UPDATES") : null;
                        if (appUpdates != null) {
                            // Applies the cancelable flag to the fragment and its dialog
                            boolean cancelable = appUpdates.getCancelable();
                            setCancelable(cancelable);
                            // getDialog() can be null while onCreateDialog is still running, hence
                            // the check. The fragment-level setCancelable above still carries the
                            // flag to the dialog.
                            Dialog dialog2 = getDialog();
                            if (dialog2 != null) {
                                dialog2.setCancelable(cancelable);
                            }
                            AppUpdatesDialogBinding binding = this.binding;
                            Intrinsics.checkNotNull(binding);
                            ((TextView) binding.appName).setText(appUpdates.getAppName());
                            ((TextView) binding.description).setText(appUpdates.getDescription());
                            // For a non-cancelable update the close icon is hidden as well, so
                            // back press, outside touch and the icon cannot close the dialog.
                            if (!appUpdates.getCancelable()) {
                                ((ImageView) binding.closeButton).setVisibility(View.GONE);
                            }
                            ((MaterialButton) binding.downloadButton).setOnClickListener(new ItemClickListener(appUpdates, this));
                            ((ImageView) binding.closeButton).setOnClickListener(v -> dismiss());
                            return dialog;
                        }
                        // Without update data the dialog is dismissed at once. A dialog is still
                        // returned, because onCreateDialog must return one.
                        dismiss();
                        return dialog;
                    }
                }
            }
        }
        // Reached only when a child lookup failed; it reports that child's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
}
