package app.ads;

public final class AdHelper {
    public static void requestAd(int w, int i, String message, boolean flag) {
        // Passes all four arguments through unchanged to the AdColony SDK.
        com.adcolony.sdk.f_2.d().l().e(w, i, message, flag);
    }
}
