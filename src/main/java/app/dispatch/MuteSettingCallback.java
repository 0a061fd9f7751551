package app.dispatch;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/** Request callback carrying an extra value (e.g. the previous setting) and its owner activity. */
public class MuteSettingCallback {
    public final int extra;
    public final int kind;
    public final Object owner;

    public MuteSettingCallback(int extra, int kind, Object owner) {
        this.extra = extra;
        this.kind = kind;
        this.owner = owner;
    }

    /** Failures are shown to the user as a toast. */
    public void onResult(int code, String msg) {
        // The gender chooser's answer: extra is the gender sent.
        if (code == 200 && owner instanceof com.chat.uikit.user.MyInfoActivity) {
            ((com.chat.uikit.user.MyInfoActivity) owner).showSex(extra);
        }
        // The PC screen's mute toggle: extra is the value before the toggle; the sent one is saved.
        if (code == 200 && owner instanceof com.chat.login.ui.PCLoginViewActivity) {
            com.chat.base.config.AppConfig2.getInstance().putInt(
                    com.chat.base.config.AppConfig.getUid() + "_mute_of_app", extra == 1 ? 0 : 1);
            ((com.chat.login.ui.PCLoginViewActivity) owner).showMute();
        }
        if (code != 200 && owner instanceof Context && !TextUtils.isEmpty(msg)) {
            Toast.makeText((Context) owner, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
