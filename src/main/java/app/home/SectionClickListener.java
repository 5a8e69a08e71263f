/*
 * Handles a settings row click. The section number given at construction picks one of four
 * actions. The two link actions go through open, which catches the case where no app can show the
 * link.
 */
package app.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.playdesitv.desitvserialapp.R;

import app.dialogs.VoucherRedeemSheet;

/**
 * The other settings rows. 0: redeem a voucher, 1: rate the app, 2: revoke the ads consent (back
 * to unknown), anything else: join the Telegram channel.
 */
public final class SectionClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int section;

    public SectionClickListener(SettingsFragment fragment, int section) {
        this.fragment = fragment;
        this.section = section;
    }

    @Override
    public void onClick(View view) {
        switch (section) {
            case 0:
                new VoucherRedeemSheet().show(fragment.getChildFragmentManager(), "REDEEM_VOUCHER_SHEET");
                break;
            case 1:
                open("market://details?id=" + fragment.requireContext().getPackageName());
                break;
            case 2:
                // Writes the status field directly; no method is called.
                ConsentInformation.getInstance(fragment.requireContext()).status = ConsentStatus.UNKNOWN;
                break;
            // Any section other than 0, 1 or 2, negative ones included, opens the Telegram link
            // from the resources.
            default:
                open(fragment.getString(R.string.telegram_url));
        }
    }

    /**
     * Opens the link in a viewer; with none, a short toast tells so.
     */
    private void open(String url) {
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(fragment.getContext(), "Error " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
