/*
 * Callback for device details, with errors also delivered as JSON.
 */
package app.checkout.web;

import org.json.JSONObject;

/** Receives device details (or a look-up error) as JSON. */
public interface DeviceDetailsListener {
    void onResult(JSONObject result);
}
