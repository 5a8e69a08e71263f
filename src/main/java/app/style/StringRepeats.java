package app.style;

public final class StringRepeats {
    // Sizes a builder: the length of s plus n more characters.
    public static int repeat(String s, int n) {
        return s.length() + n;
    }
}
