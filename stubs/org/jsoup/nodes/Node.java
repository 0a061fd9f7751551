// Stand-in for jsoup (not served here): a node of a parsed HTML tree.
package org.jsoup.nodes;

/** A node of an HTML document tree: a name and, for text nodes, its text. */
public abstract class Node {
    /** The node's name, "#text" for text nodes. */
    public abstract String nodeName();

    /** The text this node holds itself (empty for elements). */
    public String text() { return ""; }
}
