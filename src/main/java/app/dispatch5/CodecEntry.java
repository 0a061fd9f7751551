package app.dispatch5;

import android.media.MediaCodecInfo;
import com.google.android.exoplayer2.j0_2;

/** One decoder offered by the device: its name, the MIME type it serves and its capabilities. */
public final class CodecEntry {
    public final String name;
    public final String mimeType;
    public final MediaCodecInfo.CodecCapabilities capabilities;

    public CodecEntry(String name, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        this.name = name;
        this.mimeType = mimeType;
        this.capabilities = capabilities;
    }

    /** Whether this decoder can play the format; with checkPerformance the video height must be supported too. */
    public boolean supportsFormat(j0_2 format, boolean checkPerformance) {
        if (format.x == null || !(format.x.equals(mimeType) || mimeType.equals(CodecMimeTypes.alternativeMimeType(format)))) return false;
        if (!checkPerformance || format.E <= 0 || capabilities == null) return true;
        MediaCodecInfo.VideoCapabilities video = capabilities.getVideoCapabilities();
        return video == null || video.getSupportedHeights().contains(format.E);
    }
}
