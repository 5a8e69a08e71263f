/*
 * Callback that takes the advertising id once a look-up finishes.
 */
package app.checkout.web;

/** Receives the device's advertising id. */
public interface AdvertisingIdCallback {
    void onAdvertisingIdReceived(String advertisingId);
}
