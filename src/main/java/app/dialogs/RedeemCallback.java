/*
 * Handles the server reply to a voucher redeem request from VoucherRedeemSheet. A successful reply
 * with a body clears the stored preferences, saves the returned subscription, toasts the server
 * message and dismisses the sheet. An error status or a transport failure enables the sheet's
 * submit button and toasts a message. The sheet's dataSource, set in its onViewCreated, must exist
 * before a successful reply comes back.
 */
package app.dialogs;

import android.accounts.NetworkErrorException;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.pellenex.livecricketmatch.models.ServerResponse;

import app.data.AppPreferences;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RedeemCallback implements Callback<ServerResponse> {
    public final VoucherRedeemSheet fragment;

    public RedeemCallback(VoucherRedeemSheet voucherRedeemSheet) {
        this.fragment = voucherRedeemSheet;
    }

    @Override
    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
        // The whole body sits in a try so that the IOException errorBody().string() can throw is
        // rethrown unchecked through sneakyThrow. onResponse declares no checked exceptions.
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "response");
            boolean successful = response.isSuccessful();
            String noErrorBody = null;
            // A successful status with a null body does nothing: no toast, no dismiss, and the
            // submit button is left as it was.
            if (successful) {
                ServerResponse body = response.body();
                if (body != null) {
                    AppPreferences dataSource = this.fragment.dataSource;
                    if (dataSource == null) {
                        // An unset dataSource throws UninitializedPropertyAccessException naming
                        // the property; the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("dataSource");
                        throw null;
                    }
                    // Clearing runs first and saving second, so the subscription is written after
                    // the stored data is reset.
                    dataSource.clearData();
                    AppPreferences dataSource2 = this.fragment.dataSource;
                    if (dataSource2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataSource");
                        throw null;
                    }
                    dataSource2.saveSubscription(body.getSubscription());
                    Toast.makeText(this.fragment.getContext(), body.getMessage(), Toast.LENGTH_SHORT).show();
                    this.fragment.dismiss();
                }
            } else {
                VoucherRedeemSheet voucherRedeemSheet = this.fragment;
                int companion = VoucherRedeemSheet.Companion;
                voucherRedeemSheet.setSubmitEnabled(true);
                ResponseBody errorBody = response.errorBody();
                // string() consumes the body and may throw IOException, which goes to the outer
                // catch. A missing error body leaves errorJson null.
                String errorJson = errorBody != null ? errorBody.string() : noErrorBody;
                // The error body is parsed as ServerResponse JSON, and its message is shown in a
                // long toast; a missing or non-JSON body gives the generic message.
                ServerResponse errorResponse = null;
                try {
                    errorResponse = new Gson().fromJson(errorJson, ServerResponse.class);
                } catch (JsonParseException e) {
                }
                Toast.makeText(this.fragment.getContext(), errorResponse != null ? errorResponse.getMessage() : "Something went wrong!", Toast.LENGTH_LONG).show();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onFailure(Call<ServerResponse> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        VoucherRedeemSheet voucherRedeemSheet = this.fragment;
        int companion = VoucherRedeemSheet.Companion;
        voucherRedeemSheet.setSubmitEnabled(true);
        // Only a NetworkErrorException selects the connectivity text; any other throwable gets the
        // generic message.
        Toast.makeText(this.fragment.getContext(), th instanceof NetworkErrorException ? "No internet connectivity found" : "Something went wrong!", Toast.LENGTH_SHORT).show();
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable pass without a throws clause at the
        // call site. The RuntimeException return type exists only so callers can write throw in
        // front of the call.
        throw (T) thrown;
    }
}
