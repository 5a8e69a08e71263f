/*
 * A single callback that hands a request's result over as a plain Object, so receivers must cast
 * it.
 */
package callback;

/** Receives the result of a request (the Braintree client token). */
public interface ResultListener {
    void onResult(Object result);
}
