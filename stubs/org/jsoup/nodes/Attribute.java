// Stand-in for jsoup (not served here): one attribute of a node.
package org.jsoup.nodes;

import java.io.IOException;

/** A key and value, with the set it belongs to. */
public class Attribute {
    public String key;
    /** The value. */
    public String d;
    public Attributes parent;

    public Attribute(String key, String value, Attributes parent) {
        this.key = key.trim();
        this.d = value;
        this.parent = parent;
    }

    /** The key as the syntax can write it, or null when it can't be written. */
    public static String b(String key, Document$OutputSettings$Syntax syntax) {
        if (key == null || key.isEmpty()) return null;
        for (int i = 0; i < key.length(); i++) {
            char ch = key.charAt(i);
            if (Character.isWhitespace(ch) || ch == '"' || ch == '\'' || ch == '/' || ch == '=' || ch == '<' || ch == '>')
                return null;
        }
        return key;
    }

    /** Writes key="value", the value escaped. */
    public static void c(String key, String value, Appendable accum, g_2 out) throws IOException {
        accum.append(key).append("=\"");
        escape(value == null ? "" : value, accum);
        accum.append('"');
    }

    static void escape(String text, Appendable accum) throws IOException {
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            switch (ch) {
                case '&': accum.append("&amp;"); break;
                case '<': accum.append("&lt;"); break;
                case '>': accum.append("&gt;"); break;
                case '"': accum.append("&quot;"); break;
                default: accum.append(ch);
            }
        }
    }
}
