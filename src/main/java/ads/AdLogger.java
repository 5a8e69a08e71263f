package ads;

import app.ads.AdHelper;

/**
 * Hands an ad SDK log line to AdColony's logger.
 */
public final class AdLogger {
    public static void log(int type, int level, String message, boolean toServer) {
        AdHelper.requestAd(type, level, message, toServer);
    }
}
