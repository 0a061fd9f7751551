package deregister;

import app.net.json.ResultCallback;
import com.chat.uikit.user.DeregisterActivity;

/** Result of the account deletion: success closes the screen, failure shows the message. */
public final class DeregisterCallback implements ResultCallback {
    public final DeregisterActivity activity;
    public final int kind;

    public DeregisterCallback(DeregisterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResult(int code, String msg) {
        // A deleted account signs out (TaskCallbackAdapter kind 2); a refusal is shown.
        new util.executor.TaskCallbackAdapter(activity, 2).onResult(code, msg);
    }
}
