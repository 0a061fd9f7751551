/*
 * Routes a checkbox change to one of three static toggles on the pay password screen, chosen by
 * the kind fixed at construction. Any kind other than 0 or 1 reaches the login password toggle.
 */
package listeners;

import android.widget.CompoundButton;
import com.chat.velmetix.PayPwdActivity;

/** Password visibility toggles of the pay password screen (0 pay, 1 confirm, 2 login). */
public final class CompoundCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PayPwdActivity activity;
    public final int kind;

    public CompoundCheckListener(PayPwdActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (kind == 0) PayPwdActivity.togglePayPwdVisibility(activity, checked);
        else if (kind == 1) PayPwdActivity.toggleConfirmPwdVisibility(activity, checked);
        else PayPwdActivity.togglePwdVisibility(activity, checked);
    }
}
