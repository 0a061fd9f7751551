// Stand-in for jsoup (not served here): a document (jsoup's Document) with its output settings.
package org.jsoup.nodes;

import org.jsoup.parser.Tag;

/** The root of a tree, holding the output settings. */
public class h_2 extends j_2 {
    public final String baseUri;
    /** The output settings. */
    public g_2 w = new g_2();

    public h_2(String baseUri) {
        super(new Tag("#root", false));
        this.baseUri = baseUri;
    }
}
