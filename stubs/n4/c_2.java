// Stand-in for ExoPlayer (not served here): MediaCodecListCompat, indexed access to the device's codecs.
package n4;

import android.media.MediaCodecInfo;

/**
 * The codec list: a(index), j() count, i/c feature checks, k() whether secure decoders are listed
 * explicitly. Its defaults answer the app's CodecSelector questions with these methods.
 */
public interface c_2 extends app.dispatch5.CodecSelector {
    MediaCodecInfo a(int index);

    int j();

    boolean i(String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean c(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean k();

    @Override
    default boolean supportsType(String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return i(mimeType, codecCapabilities);
    }

    @Override
    default boolean isFormatSupported(String mimeType, String codecName, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return c(mimeType, codecName, codecCapabilities);
    }

    @Override
    default boolean isHardwareAccelerated() {
        return k();
    }

    @Override
    default int getCodecCount() {
        return j();
    }

    @Override
    default MediaCodecInfo getCodecInfoAt(int index) {
        return a(index);
    }
}
