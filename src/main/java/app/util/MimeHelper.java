package app.util;

/** Maps MIME types to media track types: 1 audio, 2 video, 3 text, 4 image, -1 unknown. */
public final class MimeHelper {
    private MimeHelper() {}

    public static int trackTypeOf(String mimeType) {
        if (mimeType == null) return -1;
        if (mimeType.startsWith("audio/")) return 1;
        if (mimeType.startsWith("video/")) return 2;
        if (mimeType.startsWith("text/") || mimeType.equals("application/x-subrip")
                || mimeType.equals("application/ttml+xml") || mimeType.equals("application/cea-608")) return 3;
        if (mimeType.startsWith("image/")) return 4;
        return -1;
    }
}
