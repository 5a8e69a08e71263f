package checkout;

import java.io.Serializable;

/** Stand-in for Braintree's Drop-in request: the client token Drop-in is started with. */
public final class CheckoutRequest implements Serializable {
    public String clientToken;
}
