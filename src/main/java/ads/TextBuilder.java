/*
 * Joins a string, an int and a second string into a new StringBuilder.
 */
package ads;

public final class TextBuilder{
    public static StringBuilder concat(String str, int i, String str2) {
        return new StringBuilder().append(str).append(i).append(str2);
    }
}
