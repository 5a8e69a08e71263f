package n9;

/**
 * Stand-in for the library-version type of an app-services SDK (not served here): a library's
 * name and version.
 */
public class e_2 {
    public final String name;
    public final String version;

    public e_2(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
