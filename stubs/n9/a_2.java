package n9;

/**
 * Stand-in for the library-version value of an app-services SDK (not served here).
 */
public final class a_2 extends e_2 {
    public a_2(String name, String version) {
        super(name, version);
    }
}
