package app.dispatch4;

import android.os.Handler;
import android.os.Looper;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource.RtspPlaybackException;
import java.io.IOException;
import java.util.ArrayList;

/** State of an RTSP media period: its loader wrappers, errors, retry flags and preparation. */
public class StateHolder {
    /** The RTSP client of the period; playState 1 means playing. */
    public static class Client {
        public int playState;
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<Object> loaderWrappers = new ArrayList<>();
    public final Client client = new Client();
    public IOException loadError;
    public RtspPlaybackException playbackException;
    public boolean prepared;
    public boolean transportRetried;
    public int bindRetryCount;
    public long bufferedPositionUs;
    public Runnable onRetryTransport;

    public long getBufferedPosition() {
        return bufferedPositionUs;
    }

    /** Marks the period prepared once every loader wrapper has been set up. */
    public void maybeFinishPrepare() {
        if (prepared) return;
        for (Object w : loaderWrappers) {
            if (w instanceof RecordHolder && ((RecordHolder) w).canceled) return;
        }
        prepared = true;
    }

    /** Cancels every loader and restarts them once over the fallback (TCP) transport. */
    public static void retryTransport(StateHolder state) {
        state.transportRetried = true;
        for (Object w : state.loaderWrappers) {
            if (w instanceof RecordHolder) ((RecordHolder) w).cancelLoad();
        }
        if (state.onRetryTransport != null) state.onRetryTransport.run();
    }
}
