/*
 * Stores each advertising ID passed to the callback under the "advertising_id" key of the
 * PrefsStore editor for the given context.
 */
package app.checkout.web;

import android.content.Context;

public final class AdvertisingIdSaver implements AdvertisingIdCallback {
    public final Context context;

    public AdvertisingIdSaver(Context context) {
        this.context = context;
    }

    @Override
    public void onAdvertisingIdReceived(String advertisingIdInfo) {
        PrefsStore.getEditor(this.context).putString("advertising_id", advertisingIdInfo).apply();
    }
}
