package surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** An output surface handed to a consumer; completes its close future when closed. */
public class OutputSurfaceHandle {
    public CallbackToFutureAdapter.Completer closeCompleter;
    public boolean closed;

    @SuppressWarnings("unchecked")
    public void close() {
        if (closed) return;
        closed = true;
        if (closeCompleter != null) closeCompleter.set(null);
    }
}
