// Stand-in for ExoPlayer (not served here): MimeTypes.
package exo;

/** Track types of MIME types and the MIME types of RFC 6381 codec strings. */
public final class MimeTypes {
    private MimeTypes() {}

    /** 1 audio, 2 video, 3 text, 4 image, -1 unknown. */
    public static int getTrackType(String mimeType) {
        if (mimeType == null || mimeType.isEmpty()) return -1;
        if (mimeType.startsWith("audio/")) return 1;
        if (mimeType.startsWith("video/")) return 2;
        if (mimeType.startsWith("text/") || mimeType.startsWith("application/x-subrip")
                || mimeType.startsWith("application/ttml")) return 3;
        if (mimeType.startsWith("image/")) return 4;
        return -1;
    }

    /** The video MIME type named in codecs, or null. */
    public static String getVideoMediaMimeType(String codecs) {
        return first(codecs, "video/");
    }

    /** The audio MIME type named in codecs, or null. */
    public static String getAudioMediaMimeType(String codecs) {
        return first(codecs, "audio/");
    }

    private static String first(String codecs, String prefix) {
        if (codecs == null) return null;
        for (String codec : codecs.split(",")) {
            String mime = mediaMimeType(codec.trim().toLowerCase());
            if (mime != null && mime.startsWith(prefix)) return mime;
        }
        return null;
    }

    private static String mediaMimeType(String codec) {
        if (codec.startsWith("avc1") || codec.startsWith("avc3")) return "video/avc";
        if (codec.startsWith("hev1") || codec.startsWith("hvc1")) return "video/hevc";
        if (codec.startsWith("vp9") || codec.startsWith("vp09")) return "video/x-vnd.on2.vp9";
        if (codec.startsWith("vp8") || codec.startsWith("vp08")) return "video/x-vnd.on2.vp8";
        if (codec.startsWith("av01")) return "video/av01";
        if (codec.startsWith("mp4a")) return "audio/mp4a-latm";
        if (codec.startsWith("ac-3") || codec.startsWith("dac3")) return "audio/ac3";
        if (codec.startsWith("ec-3") || codec.startsWith("dec3")) return "audio/eac3";
        if (codec.startsWith("opus")) return "audio/opus";
        if (codec.startsWith("vorbis")) return "audio/vorbis";
        if (codec.startsWith("flac")) return "audio/flac";
        return null;
    }
}
