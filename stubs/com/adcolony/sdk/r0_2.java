package com.adcolony.sdk;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the AdColony JSON helpers: puts that never throw, and reading and writing JSON files.
 */
public final class r0_2 {
    public static void k(JSONObject json, String key, boolean value) {
        put(json, key, value);
    }

    public static void e(JSONObject json, String key, String value) {
        put(json, key, value);
    }

    public static void j(JSONObject json, String key, int value) {
        put(json, key, value);
    }

    public static void f(JSONObject json, String key, JSONArray value) {
        put(json, key, value);
    }

    static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    /** The JSON object in the file, or an empty one when it can't be read. */
    public static JSONObject m(String path) {
        try {
            return new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return new JSONObject();
        }
    }

    public static void o(JSONObject json, String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try {
            Files.write(file.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }
}
