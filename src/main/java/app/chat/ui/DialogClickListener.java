/*
 * Click listener for a bottom sheet whose mode picks the action: 0 dismisses it unconditionally, 1
 * dismisses it only when cancelable is set, and any other mode cancels it under that same
 * condition.
 */
package app.chat.ui;

import android.view.View;

import app.ui2.BottomSheetDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final BottomSheetDialog dialog;

    public DialogClickListener(BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                BottomSheetDialog d = dialog;
                if (d.cancelable) {
                    d.dismiss();
                }
                break;
            default:
                d = dialog;
                if (d.cancelable) {
                    d.cancel();
                }
                break;
        }
    }
}
