package dialogclick;

import android.app.Dialog;
import android.view.View;

/** Dialog button click: dismisses the dialog (kind 11: "later" on the update dialog). */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object data;
    public final Dialog dialog;

    public DialogClickListener(int kind, Object data, Dialog dialog) {
        this.kind = kind;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null) dialog.dismiss();
    }
}
