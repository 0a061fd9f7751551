// Stand-in for jsoup (not served here): the core charsets escaping knows.
package org.jsoup.nodes;

/** The charset class an encoder falls into. */
public enum Entities$CoreCharset { ascii, utf, fallback }
