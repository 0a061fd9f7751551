package surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Keeps the completer of a settable future until the value is known. */
public class FutureHolder {
    public CallbackToFutureAdapter.Completer completer;

    @SuppressWarnings("unchecked")
    public void set(Object value) {
        if (completer != null) completer.set(value);
    }
}
