/*
 * Inserts a script into HTML text by regex. The private find scans matches in order and skips any
 * that start within a comment range, and the two insert methods append the rebuilt page to the
 * caller's builder. Callers pass the comment ranges as {start, end} offsets and try the patterns
 * in turn, with insertScript left for when no tag matches.
 */
package ads;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Where a script goes in an HTML page: the tag patterns (case-insensitive) and the two ways of
 * putting the script in at the first tag found outside a comment.
 */
public final class HtmlScripts {
    /**
     * The tag name must be followed by a space or the closing bracket, so <header> is not taken
     * for <head>.
     */
    public static final Pattern HEAD = Pattern.compile("<(head)( [^>]*)?>", Pattern.CASE_INSENSITIVE);
    public static final Pattern HEAD_SELF_CLOSING = Pattern.compile("<(head)( [^>]*)?/>", Pattern.CASE_INSENSITIVE);
    public static final Pattern BODY = Pattern.compile("<(body)( [^>]*?)?>", Pattern.CASE_INSENSITIVE);
    public static final Pattern BODY_SELF_CLOSING = Pattern.compile("<(body)( [^>]*?)?/>", Pattern.CASE_INSENSITIVE);
    public static final Pattern HTML = Pattern.compile("<(html)( [^>]*?)?>", Pattern.CASE_INSENSITIVE);
    public static final Pattern HTML_SELF_CLOSING = Pattern.compile("<(html)( [^>]*?)?/>", Pattern.CASE_INSENSITIVE);
    public static final Pattern DOCTYPE = Pattern.compile("<!DOCTYPE [^>]*>", Pattern.CASE_INSENSITIVE);

    // Puts the script right after the first match; false when there is none outside a comment.
    public static boolean insertAfter(String html, StringBuilder out, Pattern pattern, String script, int[][] comments) {
        Matcher m = find(html, pattern, comments);
        if (m == null) {
            return false;
        }
        // On success out gets the whole page appended to whatever it already held, not just the
        // inserted part: for "<head>x" and script S it receives "<head>Sx". On false out is left
        // untouched.
        out.append(html, 0, m.end()).append(script).append(html, m.end(), html.length());
        return true;
    }

    // Turns the first self-closing match <x .../> into <x ...>script</x>.
    public static boolean expandSelfClosing(String html, StringBuilder out, Pattern pattern, String script, int[][] comments) {
        Matcher m = find(html, pattern, comments);
        if (m == null) {
            return false;
        }
        // Group 2 keeps its leading space and group 1 its original case, so <BODY id=a/> becomes
        // <BODY id=a>S</BODY>.
        String attrs = m.group(2) == null ? "" : m.group(2);
        out.append(html, 0, m.start()).append('<').append(m.group(1)).append(attrs).append('>')
                .append(script).append("</").append(m.group(1)).append('>')
                .append(html, m.end(), html.length());
        return true;
    }

    // The first match that does not start inside one of the comments' {start, end} ranges.
    private static Matcher find(String html, Pattern pattern, int[][] comments) {
        Matcher m = pattern.matcher(html);
        search:
        while (m.find()) {
            for (int[] comment : comments) {
                // Both ends are inclusive, so a match that starts exactly on a comment's end
                // offset is also skipped, and the scan resumes with the next match.
                if (m.start() >= comment[0] && m.start() <= comment[1]) {
                    continue search;
                }
            }
            return m;
        }
        return null;
    }

    // Used when the HTML has no tag to insert after: the script goes first.
    public static String insertScript(String scriptTag, String html) {
        return scriptTag + html;
    }
}
