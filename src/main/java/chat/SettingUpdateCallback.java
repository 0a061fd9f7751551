package chat;

import android.widget.Toast;
import com.chat.base.ui.components.SwitchView;

/** Result of a switch-driven setting update: on failure the switch goes back and the message shows. */
public final class SettingUpdateCallback {
    public final SwitchView switchView;
    public final boolean checked;
    public final ChatSettingsHolder holder;
    public final int kind;

    public SettingUpdateCallback(SwitchView switchView, boolean checked, ChatSettingsHolder holder, int kind) {
        this.switchView = switchView;
        this.checked = checked;
        this.holder = holder;
        this.kind = kind;
    }

    public void onResult(int code, String msg) {
        if (code == 200) return;
        // Not the user's change: going back sends no update of its own.
        switchView.setFocus(false);
        switchView.setChecked(!checked);
        if (msg != null) Toast.makeText(switchView.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
