package com.adcolony.sdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.ActivityShowEpisodesBinding;

/**
 * Stand-in for the AdColony controller: its options, storage folder, zones and logger.
 */
public final class o_2 {
    public ActivityShowEpisodesBinding options;
    public Context context;
    public final Map<String, e_2> s = new HashMap<>(); // zones by id
    public boolean z; // an interstitial is showing
    public final Logger logger = new Logger();

    public ActivityShowEpisodesBinding o() {
        return options;
    }

    public Storage q() {
        return new Storage();
    }

    public Logger l() {
        return logger;
    }

    public final class Storage {
        /** The folder the SDK keeps its files in. */
        public String b() {
            return context.getFilesDir().getPath();
        }
    }

    /** Keeps every message it is given and writes it to the log. */
    public static final class Logger {
        public final List<String> messages = new ArrayList<>();

        public void e(int type, int level, String message, boolean toServer) {
            messages.add(message);
            Log.i("AdColony", message);
        }
    }
}
