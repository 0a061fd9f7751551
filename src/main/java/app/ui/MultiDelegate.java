package app.ui;

import android.content.Context;
import android.widget.Toast;
import app.net.json.ResultCallback;

/** Carries a target value with a kind; request results go on to the value when it takes them. */
public class MultiDelegate implements ResultCallback {
    public final Object value;
    public final int kind;

    public MultiDelegate(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    public MultiDelegate(Object value) { this(value, 0); }

    @Override
    public void onResult(int code, String message) {
        // Kind 5 carries a member change made from a screen's TaskCallbackAdapter: the answer goes to that screen.
        if (kind == 5 && value instanceof util.executor.TaskCallbackAdapter
                && ((util.executor.TaskCallbackAdapter) value).target instanceof ResultCallback) {
            ((ResultCallback) ((util.executor.TaskCallbackAdapter) value).target).onResult(code, message);
            return;
        }
        if (value instanceof ResultCallback) {
            ((ResultCallback) value).onResult(code, message);
        } else if (code != 200 && value instanceof Context && message != null && !message.isEmpty()) {
            Toast.makeText((Context) value, message, Toast.LENGTH_SHORT).show();
        }
    }
}
