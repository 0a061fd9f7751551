package app.dialog;

import android.app.Activity;

import com.chat.base.base.WKBaseActivity;

import app.pay.PayConfirmCallback;
import dialogs.EnvelopeDialogs;
import listener.PayPwdDismissListener;

/** Shows the pay popup of a red envelope to one person; the password typed goes to the callback. */
public final class EnvelopeDialogLauncher {
    private EnvelopeDialogLauncher() {}

    /** title is the envelope type's text; the amount (cents) is the callback's. */
    public static void show(Activity activity, String title, String remark, PayConfirmCallback callback) {
        EnvelopeDialogs.showPayPop(activity, callback.amount, title, new PayPwdDismissListener() {
            private boolean sent;

            @Override
            public void onDismiss() {
                if (!sent && activity instanceof WKBaseActivity && ((WKBaseActivity<?>) activity).loadingPopup != null) {
                    ((WKBaseActivity<?>) activity).loadingPopup.d();
                }
            }

            @Override
            public void onPasswordEntered(String password) {
                sent = true;
                callback.onConfirm(password);
            }
        });
    }
}
