// Stand-in for jsoup (not served here): an element (jsoup's Element), and text accumulation while walking a node tree.
package org.jsoup.nodes;

import org.jsoup.parser.Tag;

/** An element node with its tag. */
public class j_2 extends p_2 {
    /** The element's tag. */
    public final Tag f;

    public j_2(Tag tag) {
        f = tag;
    }

    @Override
    public String nodeName() {
        return f.name;
    }

    @Override
    public void outerHtmlHead(StringBuilder accum, int depth, g_2 out) {
        accum.append('<').append(f.name).append('>');
    }

    @Override
    public void outerHtmlTail(StringBuilder accum, int depth, g_2 out) {
        accum.append("</").append(f.name).append('>');
    }

    /** Appends the node's text to the buffer when it is a text node. */
    public static void J(Node node, StringBuilder sb) {
        if ("#text".equals(node.nodeName())) sb.append(node.text());
    }
}
