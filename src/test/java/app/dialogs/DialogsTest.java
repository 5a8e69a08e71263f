/*
 * Tests the voucher bottom sheet against TestBackend with a signed-in API client. signIn logs in
 * with a plain Retrofit client to get a token, then stores in ApiClient.retrofit a second client
 * whose OkHttp client carries that token through TokenInterceptor. closeDatabase undoes this and
 * closes the DBHelper singleton after each test. The voucher test walks the empty, unknown,
 * non-JSON error and valid cases in order on one sheet.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.pellenex.livecricketmatch.TestBackend;
import com.pellenex.livecricketmatch.database.DBHelper;
import com.playdesitv.desitvserialapp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ads2.ApiClient;
import app.ads2.ApiService;
import app.ads2.TokenInterceptor;
import app.data.AppPreferences;
import app.util.Api;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /** Signs the test user in at the backend stand-in and keeps the signed-in client where the app looks for it. */
    public static void signIn() throws Exception {
        TestBackend.start();
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(ApiClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(new Gson()));
        // execute() runs the login synchronously. body() is null for an error response, so a
        // failed login shows up as a NullPointerException here.
        String token = builder.build().create(ApiService.class).login("user@example.com", "secret12")
                .execute().body().getUser().getToken();
        // The same builder is reused with a client that adds the token through TokenInterceptor,
        // so later calls through ApiClient.retrofit carry it.
        ApiClient.retrofit = builder.client(new OkHttpClient.Builder().addInterceptor(new TokenInterceptor(token)).build()).build();
    }

    @After
    public void closeDatabase() {
        // Both are static, so clearing them keeps one test's client and open database out of the
        // next.
        ApiClient.retrofit = null;
        if (DBHelper.instance != null) {
            DBHelper.instance.close();
            DBHelper.instance = null;
        }
    }

    @Test
    public void voucherIsRefusedWhenEmptyOrUnknownAndRedeemedWhenValid() throws Exception {
        signIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VoucherRedeemSheet sheet = new VoucherRedeemSheet();
        sheet.show(host.getSupportFragmentManager(), "VOUCHER");
        // Idling the main looper lets the fragment transaction run, so getView() is non-null
        // below.
        ShadowLooper.idleMainLooper();
        EditText code = sheet.getView().findViewById(R.id.voucher_code);
        Button redeem = sheet.getView().findViewById(R.id.btn_redeem);
        TextInputLayout layout = sheet.getView().findViewById(R.id.voucher_code_layout);

        redeem.performClick();
        // An empty code sets the layout error and leaves the button enabled.
        assertEquals("Please enter the voucher code", String.valueOf(layout.getError()));
        assertTrue(redeem.isEnabled());
        code.setText("NOPE");
        // Typing clears the earlier error.
        assertNull(layout.getError());
        redeem.performClick();
        // The button stays disabled while the request is in flight and is enabled again once it is
        // answered, which is what idleUntil waits for.
        assertFalse(redeem.isEnabled());
        TestBackend.idleUntil(redeem::isEnabled);
        assertEquals("Invalid voucher code", ShadowToast.getTextOfLatestToast());
        assertFalse(new AppPreferences(host).isSubscribed());
        // An error whose body is no JSON (a proxy's page, say) gets the generic message.
        new RedeemCallback(sheet).onResponse(Api.service().movies(), Response.error(502, ResponseBody.create(null, "Bad Gateway")));
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());

        code.setText("GIFT3");
        redeem.performClick();
        // A valid code dismisses the sheet, so its view becomes null, and saves the subscription
        // that AppPreferences reads back.
        TestBackend.idleUntil(() -> sheet.getView() == null);
        assertEquals("Voucher redeemed", ShadowToast.getTextOfLatestToast());
        assertTrue(new AppPreferences(host).isSubscribed());
    }
}
