/*
 * Times a preload page load and records the outcome in PreloadManager's static fields.
 * onPageStarted stamps the start with System.nanoTime and stores it on the shared preload
 * WebView's tag; if that WebView is null, it reports the fact and returns. Either onReceivedError
 * overload sets preloadFailed. onPageFinished then stores the elapsed time only when no error was
 * flagged, stops the WebView and clears the static reference.
 */
package app.checkout.web;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.razorpay.b_2;
import com.razorpay.c_2;

import java.util.HashMap;

/** Tracks load time and errors while a page is preloaded. */
public final class PreloadWebViewClient extends WebViewClient {

  public long startTime;

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    startTime = System.nanoTime();
    if (PreloadManager.preloadWebView == null) {
      HashMap payload = new HashMap();
      payload.put("error_location", "Checkout->Preload()->onPageStarted");
      c_2.k(b_2.WEB_VIEW_UNEXPECTED_NULL, payload);
      return;
    }
    // Keep the start time on the WebView's tag
    PreloadManager.preloadWebView.setTag(startTime);
    Log.d("com.razorpay.checkout", "Preload started!");
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    long preloadTime = System.nanoTime();
    if (!PreloadManager.preloadFailed) {
      // The time is in nanoseconds; for example, a start of 1,000,000,000 and a finish of
      // 3,500,000,000 give 2,500,000,000.
      PreloadManager.preloadDuration = preloadTime - startTime;
      Log.d(
          "com.razorpay.checkout",
          "Preload finished in " + com.razorpay.e_2.s(PreloadManager.preloadDuration, 2) + " sec.");
    }
    // If preloadWebView is already null, the call throws, the catch swallows it, and the null
    // assignment below still runs.
    try {
      PreloadManager.preloadWebView.stopLoading();
    } catch (Exception ignored) {
      // Do nothing
    }
    // After this, a later onPageStarted takes the null-WebView reporting branch rather than
    // tagging a view.
    PreloadManager.preloadWebView = null;
  }

  @Override
  public void onReceivedError(
      WebView view, int errorCode, String description, String failingUrl) {
    Log.d("com.razorpay.checkout", "onReceivedError OLD while pre-loading!");
    PreloadManager.preloadFailed = true;
  }

  @Override
  public void onReceivedError(
      WebView view, WebResourceRequest request, WebResourceError error) {
    super.onReceivedError(view, request, error);
    Log.d("com.razorpay.checkout", "onReceivedError NEW while pre-loading!");
    PreloadManager.preloadFailed = true;
  }
}
