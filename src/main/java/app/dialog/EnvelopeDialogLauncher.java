package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import app.pay.PayConfirmCallback;

/** Shows the pay-password dialog of a red envelope; the entered password goes to the callback. */
public final class EnvelopeDialogLauncher {
    private EnvelopeDialogLauncher() {}

    public static void show(Activity activity, String title, String remark, PayConfirmCallback callback) {
        EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(remark)
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    String pwd = input.getText().toString();
                    if (!TextUtils.isEmpty(pwd)) callback.onConfirm(pwd);
                })
                .show();
    }
}
