package app.chat.ui3;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;
import app.boot.BootInfoCallback;
import com.chat.base.racing.models.BootInfo;
import com.lorvevan.tsdd.demo.MainActivity;

/** Result callback bound to an activity; kind 22 routes boot info back to MainActivity. */
public class ResultCallback implements BootInfoCallback {
    public final int kind;
    public final Object activity;
    public final Object members;

    public ResultCallback(int kind, Object activity, Object members) {
        this.kind = kind;
        this.activity = activity;
        this.members = members;
    }

    @Override
    public void f(BootInfo bootInfo) {
        if (kind == 22) {
            MainActivity.handleBootInfo((MainActivity) activity, (String) members, bootInfo);
        }
    }

    /** Shows the server message when the request failed. */
    public void onResult(int code, String msg) {
        if (code != 200 && activity instanceof Activity && !TextUtils.isEmpty(msg)) {
            Toast.makeText((Activity) activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void onResult(int code, String msg, Object data) {
        onResult(code, msg);
    }
}
