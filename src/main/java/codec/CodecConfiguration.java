package codec;

import android.media.MediaCodecInfo;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

/** What a codec is created and configured with. */
public class CodecConfiguration {
    public MediaCodecInfo codecInfo;
    public MediaFormat mediaFormat;
    public Surface surface;
    public MediaCrypto crypto;
}
