package m7;

/**
 * Stand-in for the Mobile Ads SDK debug-logging flag: off.
 */
public final class ei {
    public static final ei a = new ei();

    public Object m() {
        return Boolean.FALSE;
    }
}
