package app.ads;

public final class AdHelper {
    public static void log(int type, int level, String message, boolean toServer) {
        // Passes all four arguments through unchanged to the AdColony SDK's logger.
        com.adcolony.sdk.f_2.d().l().e(type, level, message, toServer);
    }
}
