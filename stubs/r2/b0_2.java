package r2;

/**
 * Stand-in for a payment SDK's postal address.
 */
public final class b0_2 {
    public String a; // recipient name
    public String b; // phone number
    public String c; // street address
    public String d; // extended address
    public String e; // locality
    public String f; // region
    public String g; // postal code
    public String h; // sorting code
    public String i; // country code
}
