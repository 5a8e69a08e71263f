package callback;

/** Receiver of a 3-D Secure validation result. */
public interface ResultCallback {
}
