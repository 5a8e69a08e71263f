package app.checkout.web;

import android.content.Context;
import android.webkit.WebView;

/** Stand-in for the Razorpay checkout's pair of web views: 1 is the checkout page, 2 the secondary one. */
public class CheckoutWebView {
    public final WebView primary;
    public final WebView secondary;

    public CheckoutWebView(Context context) {
        primary = new WebView(context);
        secondary = new WebView(context);
    }

    public void load(int which, String url) {
        (which == 1 ? primary : secondary).loadUrl(url);
    }

    public void stop(int which) {
        (which == 1 ? primary : secondary).stopLoading();
    }
}
