// Stand-in for jsoup (not served here): string builder helpers.
package internal;

public final class StringUtil {
    private StringUtil() {}

    public static StringBuilder getBuilder() {
        return new StringBuilder();
    }

    public static String buildString(StringBuilder sb) {
        return sb.toString();
    }
}
