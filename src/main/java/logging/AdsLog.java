package logging;

import ads.AdsUtils;

/**
 * The ads SDK's log lines, written through AdsUtils.
 */
public final class AdsLog {
    public static void logMessage(String message) {
        AdsUtils.logInfo(message);
    }

    public static void logError(String message, Throwable error) {
        AdsUtils.logError(message, error);
    }

    public static void logRemoteError(String message, Throwable error) {
        AdsUtils.logWarningWithStack(message, error);
    }
}
