package com.razorpay;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import app.checkout.web.PrefsStore;

/** Stand-in for the Razorpay checkout's utilities. */
public final class e_2 {
    /** The device IP from the last look-up. */
    public static String b_4;

    /** Reads the response body as a JSON object. */
    public static JSONObject a(HttpsURLConnection connection) throws Exception {
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), "UTF-8"));
    }

    /** The "version" of a JSON body, or null when the body is not a JSON object. */
    public static String c(String body) {
        try {
            return new JSONObject(body).getString("version");
        } catch (JSONException e) {
            return null;
        }
    }

    /** The file name a version of a file is kept under. */
    public static String r(String version, String path) {
        return path.replace('/', '_') + "-" + version;
    }

    /** Writes the content to the named file in the app's files folder; false when that fails. */
    public static boolean u(Context context, String name, String content) {
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), name))) {
            out.write(content.getBytes("UTF-8"));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String q(String json, String key) throws JSONException {
        return new JSONObject(json).getString(key);
    }

    /** The value PrefsStore keeps under the key, or "" when there is none. */
    public static String n(Context context, String key) {
        return PrefsStore.get(context).getString(key, "");
    }

    /** Nanoseconds as seconds with the given number of decimals. */
    public static String s(long nanos, int decimals) {
        return String.format(Locale.US, "%." + decimals + "f", nanos / 1e9);
    }
}
