// Stand-in for Guava internals (not served here): standard charsets.
package com.google.common.base;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Standard charsets: a US-ASCII, b UTF-8, c ISO-8859-1. */
@org.jspecify.annotations.NullUnmarked
public final class j_2 {
    private j_2() {}

    public static final Charset a = StandardCharsets.US_ASCII;
    public static final Charset b = StandardCharsets.UTF_8;
    public static final Charset c = StandardCharsets.ISO_8859_1;
}
