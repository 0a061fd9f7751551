// Stand-in for jsoup (not served here): the escape modes.
package org.jsoup.nodes;

/** Which named entities escaping uses. */
public enum Entities$EscapeMode { xhtml, base, extended }
