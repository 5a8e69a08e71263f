package app.checkout.web;

import com.razorpay.e_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation of {@link DeviceDetailsListener} which retrieves
 * ip address from result and stores it
 */
public final class IpResultHandler implements DeviceDetailsListener {

    /**
     * Called with a proper result or an error, stores the IP address if present
     */
    @Override
    public void onResult(JSONObject ipLookupResponse) {
        // An error result has no "ip" key, so getString throws and the previously stored address
        // is kept.
        try {
            if (ipLookupResponse.getString("ip") != null) {
                e_2.b_4 = ipLookupResponse.getString("ip");
            }
        } catch (JSONException e) {
            // Ignore
        }
    }
}
