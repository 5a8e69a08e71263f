/*
 * Opens the app's preferences file, named after the package, once per instance and reads strings
 * from it.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences: the purchase-check flag and the ad unit ids. The editor is created
 * by the first writer and kept for the next.
 */
public final class Preferences {
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;

    public Preferences(Context context) {
        // MODE_PRIVATE makes the file readable only by this app.
        this.sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored value, or "" when there is none.
     */
    public String getString(String key) {
        return sharedPreferences.getString(key, "");
    }
}
