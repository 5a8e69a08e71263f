/*
 * Forwards each WebView progress value to the host as event 2, and leaves console messages
 * unhandled.
 */
package app.checkout.web;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Forwards page load progress to the host view. */
public class WebProgressForwarder extends WebChromeClient {

  /**
   * This must be a PreloadView at runtime, or the cast in onProgressChanged throws
   * ClassCastException.
   */
  public PreloadHost handler;

  public WebProgressForwarder(PreloadHost mHandler) {
    handler = mHandler;
  }

  @Override
  public void onProgressChanged(WebView view, int progress) {
    ((PreloadView) handler).postEvent(2, progress);
  }

  @Override
  public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
    return false;
  }
}
