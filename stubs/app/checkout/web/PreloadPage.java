package app.checkout.web;

/** Stand-in for the Razorpay checkout page that takes messages relayed from its script. */
public class PreloadPage {
    public String lastRelay;

    public void handleRelay(int what, String message) {
        lastRelay = message;
    }
}
