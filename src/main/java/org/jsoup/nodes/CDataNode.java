/*
 * A CDATA node that writes H() after "<![CDATA[" and closes with "]]>" in the tail. Each copy
 * method goes through super.J_2() and casts the result to CDataNode, so that call must return a
 * CDataNode.
 */
package org.jsoup.nodes;

import java.io.IOException;

import org.jsoup.UncheckedIOException;

/**
 * A Character Data node, to support CDATA sections.
 */
public final class CDataNode extends r {

    public CDataNode(String text) {
        super(text);
    }

    @Override
    public String nodeName() {
        return "#cdata";
    }

    @Override
    public r J_2() {
        return (CDataNode) super.J_2();
    }

    @Override
    public Object clone() {
        return (CDataNode)super.J_2();
    }

    @Override
    public p_2 l_3() {
      return (CDataNode)super.J_2();
    }

    @Override
    public void outerHtmlHead(final StringBuilder accum, final int depth, final g_2 out) throws IOException {
        accum.append("<![CDATA[").append(H());
    }

    @Override
    public void outerHtmlTail(final StringBuilder accum, final int depth, final g_2 out) {
        // The tail method declares no IOException, so an IOException from the Appendable is
        // rethrown unchecked.
        try {
            ((Appendable) accum).append("]]>");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
