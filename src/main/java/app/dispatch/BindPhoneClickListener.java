/*
 * Routes clicks on the bind-phone screen using the type fixed at construction. Type 0 opens
 * ChooseAreaCodeActivity through the activity's launcher, type 1 sends a verification code, and
 * any other value confirms.
 */
package app.dispatch;

import android.content.Intent;
import android.view.View;

import com.chat.login.ui.ChooseAreaCodeActivity;
import com.chat.uikit.user.BindPhoneActivity;

public final class BindPhoneClickListener implements View.OnClickListener {
    public final int type;
    public final BindPhoneActivity activity;

    public BindPhoneClickListener(BindPhoneActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BindPhoneActivity activity = this.activity;

        switch (this.type) {
            case 0: {
                Intent intent = new Intent(activity, ChooseAreaCodeActivity.class);
                // The launcher must already be registered on the activity, because launch is
                // called on it directly.
                activity.chooseAreaCodeLauncher.launch(intent);
                break;
            }
            case 1:
                BindPhoneActivity.onSendCodeClick(activity);
                break;
            // Any type other than 0 or 1 reaches here, so a new type needs its own case above this
            // default.
            default:
                BindPhoneActivity.onConfirmClick(activity);
                break;
        }
    }
}
