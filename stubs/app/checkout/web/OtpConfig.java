package app.checkout.web;

/** Stand-in for the Razorpay checkout's OTP helper config: elfPath names the OTP script file. */
public final class OtpConfig {
    private static final OtpConfig instance = new OtpConfig();
    public String elfPath = "otpelf.js";

    public static OtpConfig getInstance() {
        return instance;
    }
}
