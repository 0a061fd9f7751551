package app.chat.ui3;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;
import app.boot.BootInfoCallback;
import com.chat.base.racing.models.BootInfo;
import com.lorvevan.tsdd.demo.MainActivity;

/** Result callback bound to an activity; kind 22 routes boot info back to MainActivity. */
public class ResultCallback implements BootInfoCallback, utils.DialogClickListener {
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

    /** Kind 1: the user confirmed deleting the conversation (members) shown by a ChatFragment (activity). */
    @Override
    public void onClick(int which) {
        if (kind != 1 || which != 1) return;
        com.lorvevan.wukongim.entity.WKUIConversationMsg msg = (com.lorvevan.wukongim.entity.WKUIConversationMsg) members;
        com.lorvevan.wukongim.WKIM.getInstance().getConversationManager().deleteWithChannel(msg.channelID, msg.channelType);
        com.chat.uikit.fragment.ChatFragment.loadConversations((com.chat.uikit.fragment.ChatFragment) activity);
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
