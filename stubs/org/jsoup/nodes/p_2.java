// Stand-in for jsoup (not served here): the node base (jsoup's Node) the first commit's node classes extend.
package org.jsoup.nodes;

import java.io.IOException;

/** A node of the tree: its parent, its index among its siblings, and its HTML output. */
public abstract class p_2 extends Node implements Cloneable {
    /** The parent node, null for a root or a copy. */
    public p_2 c;
    /** The index of this node among its parent's children. */
    public int d;

    /** A copy of this node, detached from any parent. */
    public p_2 l_3() {
        try {
            p_2 copy = (p_2) super.clone();
            copy.c = null;
            copy.d = 0;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Writes a new line and the indent for the given depth. */
    public static void t(StringBuilder accum, int depth, g_2 out) {
        accum.append('\n');
        int pad = Math.min(depth * out.indentAmount, out.maxPaddingWidth);
        for (int i = 0; i < pad; i++) accum.append(' ');
    }

    public abstract void outerHtmlHead(StringBuilder accum, int depth, g_2 out) throws IOException;

    public abstract void outerHtmlTail(StringBuilder accum, int depth, g_2 out) throws IOException;

    /** The node's HTML. */
    public String w() {
        StringBuilder sb = new StringBuilder();
        g_2 out = new g_2();
        try {
            outerHtmlHead(sb, 0, out);
            outerHtmlTail(sb, 0, out);
        } catch (IOException e) {
            throw new org.jsoup.SerializationException(e);
        }
        return sb.toString();
    }
}
