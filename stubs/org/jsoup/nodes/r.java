// Stand-in for jsoup (not served here): a text node (jsoup's TextNode).
package org.jsoup.nodes;

import java.io.IOException;

/** A text node. */
public class r extends n_2 {
    public r(String text) {
        f = text;
    }

    @Override
    public String nodeName() {
        return "#text";
    }

    @Override
    public String text() {
        return H();
    }

    /** A detached copy of this text node. */
    public r J_2() {
        return (r) super.l_3();
    }

    @Override
    public void outerHtmlHead(StringBuilder accum, int depth, g_2 out) throws IOException {
        Attribute.escape(H(), accum);
    }

    @Override
    public void outerHtmlTail(StringBuilder accum, int depth, g_2 out) {
    }
}
