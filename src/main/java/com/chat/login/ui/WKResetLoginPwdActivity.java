package com.chat.login.ui;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.ViewRootBinding;

/** Reset-password screen: area code, phone, code and new password. */
public class WKResetLoginPwdActivity extends WKBaseActivity<ViewRootBinding> {
    public TextView codeTv;
    public EditText phoneEt;

    @Override
    public ViewRootBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        codeTv = new TextView(this);
        codeTv.setText("0086");
        phoneEt = new EditText(this);
        root.addView(codeTv);
        root.addView(phoneEt);
        return new ViewRootBinding(root);
    }

    /** Takes the area code picked in ChooseAreaCodeActivity ("code" extra) when the pick succeeded. */
    public static void onPickResult(WKResetLoginPwdActivity activity, ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            String code = result.getData().getStringExtra("code");
            if (code != null) activity.codeTv.setText(code);
        }
    }
}
