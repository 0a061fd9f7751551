package app.dispatch5;

import com.google.android.exoplayer2.j0_2;

/** MIME helpers for codec lookup. */
public final class CodecMimeTypes {
    private CodecMimeTypes() {}

    /** The MIME type a decoder may list for the format instead of its own (E-AC-3 JOC decodes as E-AC-3); null if none. */
    public static String alternativeMimeType(j0_2 format) {
        if ("audio/eac3-joc".equals(format.x)) return "audio/eac3";
        return null;
    }
}
