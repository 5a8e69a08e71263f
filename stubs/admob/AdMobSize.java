package admob;

/**
 * Stand-in for the AdMob banner size, in dp.
 */
public final class AdMobSize {
    public static final AdMobSize STANDARD = new AdMobSize(320, 50);
    public static final AdMobSize INVALID = new AdMobSize(0, 0);
    public final int width;
    public final int height;
    public boolean adaptive;

    public AdMobSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
