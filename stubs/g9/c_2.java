// Stand-in for ExoPlayer's MediaCodecUtil (not served here): view of the device codec list.
package g9;

import android.media.MediaCodecInfo;

/** Codec list access: count, entry by index and feature checks. */
public interface c_2 {
    MediaCodecInfo a(int index);

    /** Whether the feature is required by the codec for the mime type. */
    boolean c(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    /** Whether the feature is supported by the codec for the mime type. */
    boolean i(String feature, MediaCodecInfo.CodecCapabilities capabilities);

    int j();

    /** Whether secure decoders must be listed explicitly. */
    boolean k();

    /** Maps a time value; identity unless overridden. */
    default long d(long value) { return value; }
}
