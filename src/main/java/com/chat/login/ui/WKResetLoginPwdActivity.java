package com.chat.login.ui;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.ViewRootBinding;

/** Reset-password screen: area code, phone, code and new password. */
public class WKResetLoginPwdActivity extends WKBaseActivity<ViewRootBinding> {
    public TextView codeTv;
    public EditText phoneEt;
    public databinding.ResetPwdBinding keyboardBinding;

    @Override
    public ViewRootBinding getViewBinding() {
        ScrollView scrollView = new ScrollView(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(root);
        codeTv = new TextView(this);
        codeTv.setText("0086");
        phoneEt = new EditText(this);
        root.addView(codeTv);
        root.addView(phoneEt);
        keyboardBinding = new databinding.ResetPwdBinding(scrollView, phoneEt);
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new app.login.listeners.KeyboardLayoutListener(this, scrollView, 2));
        return new ViewRootBinding(scrollView);
    }

    /** The scroll view and bottom view that KeyboardLayoutListener keeps clear of an open keyboard. */
    public static databinding.ResetPwdBinding getBindingForPosition(WKResetLoginPwdActivity activity) {
        return activity.keyboardBinding;
    }

    public static databinding.ResetPwdBinding getBindingForHeight(WKResetLoginPwdActivity activity) {
        return activity.keyboardBinding;
    }

    public static databinding.ResetPwdBinding getBindingForScroll(WKResetLoginPwdActivity activity) {
        return activity.keyboardBinding;
    }

    public static databinding.ResetPwdBinding getBindingForReset(WKResetLoginPwdActivity activity) {
        return activity.keyboardBinding;
    }

    /** Takes the area code picked in ChooseAreaCodeActivity ("code" extra) when the pick succeeded. */
    public static void onPickResult(WKResetLoginPwdActivity activity, ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            String code = result.getData().getStringExtra("code");
            if (code != null) activity.codeTv.setText(code);
        }
    }
}
