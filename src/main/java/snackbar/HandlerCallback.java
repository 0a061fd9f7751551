package snackbar;

import android.os.Handler;
import android.os.Message;

import app.util.AppHelper;

/** Timeout handler of the bar manager: a timed-out record (what 0) is dismissed with event 2. */
public class HandlerCallback implements Handler.Callback {
    public final AppHelper manager;
    public final int kind;

    public HandlerCallback(AppHelper manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 0 || !(msg.obj instanceof BarRecord)) return false;
        manager.postMessage((BarRecord) msg.obj, 2);
        return true;
    }
}
