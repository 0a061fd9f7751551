/*
 * Lets the keyboard's done or go action, or a hardware Enter press, start joining on the ID
 * setting screen.
 */
package app.chat.ui2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import com.chat.login.ui.IDSettingActivity;

/** IME action on the server-ID field: "done"/"go" joins with the entered ID when it is not empty. */
public class EditorActionListener implements TextView.OnEditorActionListener {
    private final IDSettingActivity activity;
    private final int kind;

    public EditorActionListener(IDSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the key-down half of Enter counts, so one press does not join twice.
        boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
        if (actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_ACTION_GO && !enter) return false;
        // Blank input consumes the action without joining.
        if (v.getText().toString().trim().isEmpty()) return true;
        activity.joinWithId(true);
        return true;
    }
}
