/*
 * Dispatches check-state changes using a type fixed at construction. The target is held only as a
 * KeyEvent.Callback and cast in each case. Type 0 forwards to DeregisterActivity, type 1 handles a
 * Chip, and any other type forwards to WKLoginActivity.
 */
package app.dispatch;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import app.chat.MultiCallback;
import com.chat.login.ui.WKLoginActivity;
import com.chat.uikit.user.DeregisterActivity;
import com.google.android.material.chip.Chip;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    /**
     * This must be a DeregisterActivity for type 0, a Chip for type 1 and a WKLoginActivity for
     * any other type; otherwise the cast throws ClassCastException.
     */
    public final KeyEvent.Callback target;

    public CheckedChangeListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (this.type) {
            case 0:
                DeregisterActivity.onAgreeCheckedChanged((DeregisterActivity) this.target, checked);
                break;
            case 1: {
                Chip chip = (Chip) this.target;
                com.google.android.material.internal.g_2 delegate = chip.p;
                if (delegate != null) {
                    // The delegate is cast to MultiCallback and its target is cast to the helper.
                    // The new check state chooses which helper method runs, and d() runs only when
                    // that method returns true.
                    com.google.android.material.internal.a_2 helper = (com.google.android.material.internal.a_2) ((MultiCallback) delegate).target;
                    if (checked ? helper.a(chip) : helper.e(chip, helper.e)) {
                        helper.d();
                    }
                }
                // This runs after the helper step whether or not a delegate was present. It
                // receives the same button and state.
                CompoundButton.OnCheckedChangeListener listener = chip.g;
                if (listener != null) {
                    listener.onCheckedChanged(button, checked);
                }
                break;
            }
            default:
                WKLoginActivity.onAgreeCheckedChanged((WKLoginActivity) this.target, checked);
                break;
        }
    }
}
