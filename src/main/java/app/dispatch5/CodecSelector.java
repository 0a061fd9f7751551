/*
 * Abstracts access to an indexed set of MediaCodecInfo entries: callers count them, fetch each by
 * index, and query type and format support.
 */
package app.dispatch5;

import android.media.MediaCodecInfo;

public interface CodecSelector {
    boolean supportsType(String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities);
    boolean isFormatSupported(String mimeType, String codecName, MediaCodecInfo.CodecCapabilities codecCapabilities);
    boolean isHardwareAccelerated();
    int getCodecCount();
    MediaCodecInfo getCodecInfoAt(int index);
}
