// Stand-in for jsoup (not served here): text accumulation while walking a node tree.
package org.jsoup.nodes;

/** Helper that appends the text of visited text nodes to a buffer. */
public final class j_2 {
    private j_2() {}

    /** Appends the node's text to the buffer when it is a text node. */
    public static void J(Node node, StringBuilder sb) {
        if ("#text".equals(node.nodeName())) sb.append(node.text());
    }
}
