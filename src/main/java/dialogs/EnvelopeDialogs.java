package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import androidx.camera.core.impl.y_2;
import com.chat.velmetix.fragment.SendEnvelopeFragment;

/** Dialogs of the red envelope flow. */
public final class EnvelopeDialogs {
    private EnvelopeDialogs() {}

    /**
     * Asks for the pay password; on confirm sends the envelope with the amount (cents) and count
     * carried by payCallback (e: dispatcher of the send fragment, d: amount, c: count).
     */
    public static void showPayDialog(Activity activity, String amountText, String remark, y_2 payCallback) {
        EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        new AlertDialog.Builder(activity)
                .setTitle(amountText)
                .setMessage(remark)
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    String pwd = input.getText().toString();
                    if (TextUtils.isEmpty(pwd)) return;
                    chat.dispatch.CallbackDispatcher dispatcher = (chat.dispatch.CallbackDispatcher) (Object) payCallback.e;
                    long amount = ((Number) (Object) payCallback.d).longValue();
                    int count = ((Number) (Object) payCallback.c).intValue();
                    SendEnvelopeFragment.sendRedEnvelope((SendEnvelopeFragment) dispatcher.target, amount, count, pwd);
                })
                .show();
    }
}
