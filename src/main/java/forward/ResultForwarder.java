/*
 * Relays compression results to the picker's key-value listener, keyed by source path. kind is
 * stored but not read here.
 */
package forward;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

/** Passes each compressed file (source, result path) on to the picker's listener. */
public final class ResultForwarder {
    public final OnKeyValueResultCallbackListener listener;
    public final int kind;

    public ResultForwarder(OnKeyValueResultCallbackListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    public void onSuccess(String source, java.io.File compressed) {
        // A null file sends a null path, the same value onError sends, so the listener cannot tell
        // these two cases apart.
        if (listener != null) listener.onCallback(source, compressed == null ? null : compressed.getAbsolutePath());
    }

    public void onError(String source, Throwable e) {
        if (listener != null) listener.onCallback(source, null);
    }
}
