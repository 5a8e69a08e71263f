package tasks;

import android.os.Bundle;

/**
 * Stand-in for the AdColony request throttle (kind 0: configure, kind 1: a zone's requests): nothing is
 * throttled here.
 */
public final class RequestGate {
    public static boolean isBlocked(int kind, Bundle params) {
        return false;
    }
}
