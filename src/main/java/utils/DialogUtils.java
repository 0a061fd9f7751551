package utils;

import android.app.AlertDialog;
import android.content.Context;

/** Shows simple confirm dialogs. */
public final class DialogUtils {
    private DialogUtils() {
    }

    /** Shows a dialog with a cancel and a confirm button; the listener gets 0 or 1. */
    public static void showDialog(Context context, String title, String content, boolean cancelable,
                                  String cancelText, String okText, DialogClickListener listener) {
        AlertDialog.Builder b = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(cancelable)
                .setNegativeButton(cancelText, (d, w) -> { if (listener != null) listener.onClick(0); })
                .setPositiveButton(okText, (d, w) -> { if (listener != null) listener.onClick(1); });
        b.show();
    }
}
