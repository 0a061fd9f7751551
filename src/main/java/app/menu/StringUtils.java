package app.menu;

/** String helpers. */
public final class StringUtils {
    private StringUtils() {
    }

    /** Turns typed input into its plain form: full-width letters, digits and spaces become ASCII, ends trimmed. */
    public static String convert(String input) {
        StringBuilder sb = new StringBuilder(input.length());
        for (char c : input.toCharArray()) {
            if (c == '\u3000') {
                c = ' ';
            } else if (c >= '\uFF01' && c <= '\uFF5E') {
                c = (char) (c - 0xFEE0);
            }
            sb.append(c);
        }
        return sb.toString().trim();
    }
}
