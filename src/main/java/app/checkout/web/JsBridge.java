package app.checkout.web;

import android.webkit.JavascriptInterface;

/** Exposes relay() to JavaScript and passes the messages on to the page. */
public class JsBridge {

  public PreloadPage host;

  public JsBridge(PreloadPage preloadPage) {
    super();
    host = preloadPage;
  }

  @JavascriptInterface
  public final void relay(String obj) {
    // This runs on WebView's JavaScript thread, not the UI thread.
    host.handleRelay(1, obj);
  }
}
