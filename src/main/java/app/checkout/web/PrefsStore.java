/*
 * Static helpers over the rzp_checkout preferences file, which is private to the app. putString
 * opens an editor and applies at once, so each call is one asynchronous write.
 */
package app.checkout.web;

import android.content.Context;
import android.content.SharedPreferences;

/** The checkout's own preferences file (config, versions, advertising id). */
public final class PrefsStore {

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences("rzp_checkout", Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return get(context).edit();
    }

    public static void putString(Context context, String key, String value) {
        getEditor(context).putString(key, value).apply();
    }
}
