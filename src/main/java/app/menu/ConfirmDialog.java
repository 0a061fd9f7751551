package app.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.method.LinkMovementMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.chat.base.views.TextResultListener;

import menu.DialogCallback;

/** Confirmation and input dialogs. */
public final class ConfirmDialog {
    private ConfirmDialog() {
    }

    /**
     * Shows title and content (links in it are clickable) with a cancel and an ok button; the
     * callback gets 1 for ok and 0 for cancel.
     */
    public static AlertDialog show(Activity activity, String title, CharSequence content, boolean cancelable,
                                   String cancelText, String okText, DialogCallback callback) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(cancelable)
                .setNegativeButton(cancelText, (d, which) -> callback.onClick(0))
                .setPositiveButton(okText, (d, which) -> callback.onClick(1))
                .show();
        TextView message = dialog.findViewById(android.R.id.message);
        if (message != null) {
            message.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return dialog;
    }

    /** Asks for a text of at most maxLength characters, prefilled with text; ok hands it to the listener. */
    public static AlertDialog showInputDialog(Activity activity, String title, String content, String text,
                                              String hint, int maxLength, TextResultListener listener) {
        EditText input = new EditText(activity);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        input.setHint(hint);
        if (text != null) {
            input.setText(text);
        }
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok,
                        (DialogInterface d, int which) -> listener.onResult(input.getText().toString()))
                .show();
    }
}
