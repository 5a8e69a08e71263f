/*
 * Logs each load-progress update of a preloading WebView under the checkout log tag, and does
 * nothing else.
 */
package app.checkout.web;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Logs preload progress. */
public final class PreloadChromeClient extends WebChromeClient {

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    Log.d("com.razorpay.checkout", "Preload progress: " + newProgress);
  }
}
