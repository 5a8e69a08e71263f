package com.adcolony.sdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Stand-in for an AdColony SDK message: sending it only keeps it in {@link #sent}.
 */
public final class g_2 {
    public static final List<g_2> sent = new ArrayList<>();
    public final String type;
    public final JSONObject body;

    public g_2(String type, int module, JSONObject body) {
        this.type = type;
        this.body = body;
    }

    public void b() {
        sent.add(this);
    }
}
