package com.google.ads.consent;

import android.content.Context;

/**
 * Stand-in for the consent library: it answers what was set on it (unknown status, outside the EEA until
 * then).
 */
public final class ConsentInformation {
    private static ConsentInformation instance;
    public ConsentStatus status = ConsentStatus.UNKNOWN;
    public final ConsentData data = new ConsentData();

    public static ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public ConsentData g() {
        return data;
    }

    public ConsentStatus b() {
        return status;
    }

    public static final class ConsentData {
        public boolean inEeaOrUnknown;

        public boolean g() {
            return inEeaOrUnknown;
        }
    }
}
