package app.checkout.web;

/** Stand-in for the Razorpay checkout's preload view: event 2 is the page's load progress. */
public class PreloadView implements PreloadHost {
    public int progress;

    public void postEvent(int what, int value) {
        if (what == 2) {
            progress = value;
        }
    }
}
