/*
 * Wraps one numeric 3-D Secure error code; getMessage maps only code 0 to the timeout text and
 * every other code to the transaction-status text.
 */
package app.threedsecure;

/** A 3-D Secure error: 0 is the challenge timeout, 10607 and 10608 an enrollment answer with no challenge. */
public class SdkError {
    public final int code;

    public SdkError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return code == 0 ? "Challenge timed out" : "Challenge not possible for this transaction status";
    }
}
