package app.checkout.web;

/** Stand-in for the Razorpay checkout's alert dialog: its listener gets the user's choice. */
public final class AlertDialogHelper {
    public interface AlertListener {
        void onContinue();

        void onCancel();
    }
}
