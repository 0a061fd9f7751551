// Stand-in for jsoup (not served here): an element's tag.
package org.jsoup.parser;

/** A tag name and whether it formats as a block. */
public final class Tag {
    public final String name;
    /** Formats as a block (pretty printing indents inside it). */
    public final boolean f;

    public Tag(String name, boolean formatAsBlock) {
        this.name = name;
        this.f = formatAsBlock;
    }
}
