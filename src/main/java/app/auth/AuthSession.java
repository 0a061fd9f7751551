package app.auth;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/** One pending authorization request: the web callback to answer and the dialog that asked. */
public class AuthSession {
    /** Answers the web page that requested authorization. */
    public interface Reply {
        void reply(String json);
    }

    /** Authorization dialog; dismissListener runs when the user closes it without answering. */
    public static class AuthDialog extends Dialog {
        public DialogInterface.OnDismissListener dismissListener;

        public AuthDialog(Context context) {
            super(context);
            setOnDismissListener(d -> {
                if (dismissListener != null) dismissListener.onDismiss(d);
            });
        }
    }

    public final Reply callback;
    public final AuthDialog dialog;

    public AuthSession(Reply callback, AuthDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }
}
