/*
 * Callback contract that reports whether a preload finished, or reports an error status and
 * message.
 */
package app.checkout.web;

public interface PreloadCallback {
  void onLoaded(boolean isLoaded);
  void onError(String status, String message);
}
