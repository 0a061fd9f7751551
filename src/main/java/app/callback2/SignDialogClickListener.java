/*
 * Click handler for the sign-in dialog. Types 0 and 1 both dismiss it. Any other type flips the
 * check box, setting it to the opposite of its checked field.
 */
package app.callback2;

import android.view.View;

import com.chat.sign.view.SignDialog;

/**
 * 签到对话框的点击监听器
 * 用于关闭对话框或切换复选框状态
 */
public final class SignDialogClickListener implements View.OnClickListener {

    public final int type;
    public final SignDialog dialog;

    public SignDialogClickListener(SignDialog signDialog, int i) {
        this.type = i;
        this.dialog = signDialog;
    }

    @Override
    public final void onClick(View v) {
        SignDialog dialog = this.dialog;
        switch (type) {
            // Types 0 and 1 take the same path.
            case 0:
                int flag = SignDialog.defaultFlag;
                dialog.dismiss();
                break;
            case 1:
                int closeFlag = SignDialog.defaultFlag;
                dialog.dismiss();
                break;
            default:
                // The new state comes from the checked field as it stands at click time.
                dialog.checkBox.setChecked(!dialog.checkBox.checked);
                break;
        }
    }
}
