package text;

/** Stand-in for the video engine's ASCII lower-casing of paths. */
public final class PathNormalizer {

    public static String normalize(String path) {
        // A null path throws here; the engine's version returns null.
        char[] chars = path.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= 'A' && chars[i] <= 'Z') {
                chars[i] += 32;
            }
        }
        return new String(chars);
    }
}
