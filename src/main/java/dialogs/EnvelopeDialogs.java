package dialogs;

import android.app.Activity;

import androidx.camera.core.impl.y_2;

import com.chat.velmetix.fragment.SendEnvelopeFragment;
import com.chat.velmetix.pop.PayPwdPop;

import listener.PayPwdDismissListener;

/** Dialogs of the red envelope flow. */
public final class EnvelopeDialogs {
    private EnvelopeDialogs() {}

    /**
     * Shows the pay popup for a group envelope; the password typed on its keypad sends the envelope
     * with the amount (cents) and count carried by payCallback (e: dispatcher of the send fragment,
     * d: amount, c: count). Closing it without a password ends the send's loading.
     */
    public static void showPayDialog(Activity activity, String typeText, String remark, y_2 payCallback) {
        chat.dispatch.CallbackDispatcher dispatcher = (chat.dispatch.CallbackDispatcher) payCallback.e;
        SendEnvelopeFragment fragment = (SendEnvelopeFragment) dispatcher.target;
        long amount = ((Number) payCallback.d).longValue();
        int count = ((Number) payCallback.c).intValue();
        showPayPop(activity, amount, typeText, new PayPwdDismissListener() {
            private boolean sent;

            @Override
            public void onDismiss() {
                if (!sent) fragment.loadingPopup.d();
            }

            @Override
            public void onPasswordEntered(String password) {
                sent = true;
                SendEnvelopeFragment.sendRedEnvelope(fragment, amount, count, password);
            }
        });
    }

    /** Shows PayPwdPop for an amount in cents with the envelope type's text. */
    public static void showPayPop(Activity activity, long cents, String typeText, PayPwdDismissListener listener) {
        PayPwdPop pop = new PayPwdPop(activity);
        pop.amount = String.valueOf(cents / 100.0);
        pop.type = typeText;
        pop.dismissListener = listener;
        pop.show();
    }
}
