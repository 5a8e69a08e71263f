package g9;

/**
 * Stand-in for a component factory of an app-services SDK (not served here): it makes the value it
 * was given.
 */
public final class c_2 {
    public final Object value;

    public c_2(Object value) {
        this.value = value;
    }
}
