package callback;

import android.app.Activity;
import android.widget.Toast;
import app.net.json.ResultCallback;

/**
 * Result of a submit request: a ResultCallback target gets the result as it is; for a screen, 200
 * closes it and anything else shows the message.
 */
public final class ActionCallback implements ResultCallback {
    public final Object target;
    public final int kind;

    public ActionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult(int code, String message) {
        if (target instanceof ResultCallback) {
            ((ResultCallback) target).onResult(code, message);
            return;
        }
        Activity activity = (Activity) target;
        if (code == 200) activity.finish();
        else if (message != null) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
