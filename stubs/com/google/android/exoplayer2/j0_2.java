// Stand-in for com.google library (not served here): j0_2.
package com.google.android.exoplayer2;

/** j0_2 (library internal; only referenced by type here). */
public class j0_2 {
    /** The builder this format was made from, or null. */
    public final i0_2 builder;
    /** DRM init data of the format, or null. */
    public drm.DrmData A;
    /** Height in pixels, or -1 when unknown. */
    public int E = -1;

    /** Sample MIME type. */
    public String x;
    /** Selection flags. */
    public int f;
    /** Language. */
    public String e;
    /** Accessibility channel, -1 when unset. */
    public int Q = -1;
    /** Codec initialization data. */
    public java.util.List<byte[]> z;

    public j0_2() { this(null); }

    /** Builds a format from a format builder. */
    public j0_2(i0_2 builder) { this.builder = builder;
        if (builder != null) { x = builder.k; f = builder.d; e = builder.c; Q = builder.C; z = builder.m; } }
}
