/*
 * Process-wide static slots for the preload; they start null, false and zero until something sets
 * them.
 */
package app.checkout.web;

import android.webkit.WebView;

/** The checkout page preload: its web view, whether it failed, and how long it took in nanoseconds. */
public final class PreloadManager {
    public static WebView preloadWebView;
    public static boolean preloadFailed;
    public static long preloadDuration;
}
