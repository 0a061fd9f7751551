package app.util;

import android.content.Context;
import utils.DialogClickListener;
import utils.DialogUtils;

/** Shows the app's two-button confirm dialog. */
public final class DialogHelper {
    private DialogHelper() {}

    /** listener gets 1 for confirm and 0 for cancel when it is a DialogClickListener. */
    public static void showDialog(Context context, String title, String content, boolean cancelable,
                                  String cancelText, String okText, Object listener) {
        DialogUtils.showDialog(context, title, content, cancelable, cancelText, okText,
                listener instanceof DialogClickListener ? (DialogClickListener) listener : null);
    }
}
