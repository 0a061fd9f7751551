package deregister;

import android.widget.Toast;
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
        if (code == 200) activity.finish();
        else if (msg != null) Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
