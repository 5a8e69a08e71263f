package com.google.android.gms.common.api;

/**
 * Stand-in for the Play services call status: codes up to 0 are successes.
 */
public final class Status {
    public final int code;

    public Status(int code) {
        this.code = code;
    }

    public boolean h() {
        return code <= 0;
    }
}
