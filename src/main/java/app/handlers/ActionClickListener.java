/*
 * Handles two unrelated clicks through one class. The constructor that was used sets kind, and
 * onClick casts owner and target back to match. For a video card it checks the adapter's lock and
 * subscription flags, then starts the player chosen by the adapter's storage type, with the URL
 * and title as extras. For the voucher sheet it reads and trims the code, disables submit, and
 * sends the redeem request with a RedeemCallback for the sheet.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pellenex.livecricketmatch.MoviePlayerActivity;
import com.pellenex.livecricketmatch.YoutubePlayerActivity;
import com.pellenex.livecricketmatch.models.Video;

import app.adapters.VideoAdapter;
import app.ads2.ApiClient;
import app.dialogs.RedeemCallback;
import app.dialogs.VoucherRedeemSheet;
import bindings.RedeemVoucherDialogBinding;

/**
 * One click listener for two screens; kind says which: 0 plays a video card's video, 1 redeems the
 * voucher code on the voucher sheet.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Either 0 or 1, set only by the constructors; any other value would make onClick do nothing.
     */
    public final int kind;
    public final Object owner;
    public final Object target;

    public ActionClickListener(VideoAdapter adapter, Video video) {
        this.kind = 0;
        this.owner = adapter;
        this.target = video;
    }

    public ActionClickListener(VoucherRedeemSheet sheet, RedeemVoucherDialogBinding binding) {
        this.kind = 1;
        this.owner = sheet;
        this.target = binding;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            VideoAdapter adapter = (VideoAdapter) owner;
            Video video = (Video) target;
            // A locked video (premium show) plays for subscribers only.
            if (adapter.showLockIcon && !adapter.isSubscribed) {
                Toast.makeText(adapter.context, "This content is only available for premium users", Toast.LENGTH_LONG).show();
                return;
            }
            // Only the exact string youtube picks YoutubePlayerActivity; any other storage type,
            // null included, opens MoviePlayerActivity.
            Class<?> player = "youtube".equals(adapter.storageType) ? YoutubePlayerActivity.class : MoviePlayerActivity.class;
            // The extras are keyed URL and TITLE, so the players must read those same keys.
            adapter.context.startActivity(new Intent(adapter.context, player)
                    .putExtra("URL", video.getUrl()).putExtra("TITLE", video.getTitle()));
        } else if (kind == 1) {
            VoucherRedeemSheet sheet = (VoucherRedeemSheet) owner;
            RedeemVoucherDialogBinding binding = (RedeemVoucherDialogBinding) target;
            // Trimmed so that a code of only spaces counts as empty and padding is never sent.
            String code = String.valueOf(((TextInputEditText) binding.voucherCodeInput).getText()).trim();
            // An empty code is refused on the field and nothing is sent.
            if (code.isEmpty()) {
                ((TextInputLayout) binding.voucherCodeLayout).setError("Please enter the voucher code");
                return;
            }
            // Submit is disabled before the request goes out, so a second tap cannot send the code
            // again; RedeemCallback gets the sheet to react to the answer.
            sheet.setSubmitEnabled(false);
            ApiClient.signedIn(sheet.requireContext()).redeemVoucher(code).enqueue(new RedeemCallback(sheet));
        }
    }
}
