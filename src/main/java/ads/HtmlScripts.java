package ads;

public final class HtmlScripts {
    // Used when the HTML has no tag to insert after: the script goes first.
    public static String insertScript(String scriptTag, String html) {
        return scriptTag + html;
    }
}
