package app.checkout.web;

/** Stand-in for the Razorpay checkout's preload host type. */
public interface PreloadHost {
}
