/*
 * Builds a codec by name from the config and runs its callbacks on a dedicated handler thread
 * named after the track type. It then configures and starts the codec and wraps it in an adapter
 * whose release frees both the codec and the thread.
 */
package app.codec;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;
import app.dispatch5.CodecAdapter;
import app.dispatch5.CodecConfig;
import java.io.IOException;

/** Creates codecs that run in asynchronous mode, with callbacks on a per-codec thread. */
public class AsyncCodecFactory {
    private final int trackType;

    public AsyncCodecFactory(int trackType) {
        this.trackType = trackType;
    }

    public CodecAdapter createAdapter(CodecConfig config) throws IOException {
        MediaCodec codec = MediaCodec.createByCodecName(config.codecInfo.getName());
        HandlerThread thread = new HandlerThread("ExoPlayer:MediaCodecAsyncAdapter:" + trackType);
        thread.start();
        try {
            // The callback has to be set before configure for asynchronous mode to take effect.
            codec.setCallback(new MediaCodec.Callback() {
                @Override public void onInputBufferAvailable(MediaCodec c, int index) {}
                @Override public void onOutputBufferAvailable(MediaCodec c, int index, MediaCodec.BufferInfo info) {}
                @Override public void onError(MediaCodec c, MediaCodec.CodecException e) {}
                @Override public void onOutputFormatChanged(MediaCodec c, android.media.MediaFormat format) {}
            }, new Handler(thread.getLooper()));
            codec.configure(config.mediaFormat, config.surface, config.crypto, 0);
            codec.start();
        } catch (RuntimeException e) {
            // If configure or start fails, the codec is freed and the thread stopped before the
            // exception is rethrown.
            codec.release();
            thread.quitSafely();
            throw e;
        }
        return new CodecAdapter() {
            @Override
            public void release() {
                codec.release();
                thread.quitSafely();
            }
        };
    }
}
