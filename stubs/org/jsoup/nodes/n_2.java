// Stand-in for jsoup (not served here): a leaf node (jsoup's LeafNode) holding one value.
package org.jsoup.nodes;

/** A node without children whose content is a single value. */
public abstract class n_2 extends p_2 {
    /** The node's content. */
    public Object f;

    /** The content as text. */
    public String H() {
        return f == null ? "" : f.toString();
    }
}
