/*
 * Only afterTextChanged acts; the other two callbacks are empty. The activity is cast by kind: 8
 * is the ID setting screen, 9 is the verification-code screen, and any other kind is treated as
 * the pay password screen. A mismatched kind therefore throws ClassCastException.
 */
package app.dispatch;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import com.chat.login.ui.IDSettingActivity;
import com.chat.login.ui.InputLoginAuthVerifCodeActivity;
import com.chat.velmetix.PayPwdActivity;

/** Text watcher of the login/pay forms: after each edit it refreshes the screen's confirm button (kind picks the screen). */
public class TextWatcherAdapter implements TextWatcher {
    private final Activity activity;
    private final int kind;

    public TextWatcherAdapter(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 8:
                ((IDSettingActivity) activity).updateJoinButtons();
                break;
            case 9: {
                bindings.VerifCodeBinding b = (bindings.VerifCodeBinding) ((InputLoginAuthVerifCodeActivity) activity).wkVBinding;
                // An empty field disables the sure button and dims it to half opacity. Any
                // character, for example "1", enables it at full opacity.
                boolean enabled = !TextUtils.isEmpty(s);
                b.sureBtn.setEnabled(enabled);
                b.sureBtn.setAlpha(enabled ? 1f : 0.5f);
                break;
            }
            default:
                PayPwdActivity.updateConfirmButton((PayPwdActivity) activity);
        }
    }
}
