package html;

import org.jsoup.nodes.Node;

/** Visits each node of an HTML tree with its depth. */
public interface NodeVisitor {
    void visit(Node node, int depth);
}
