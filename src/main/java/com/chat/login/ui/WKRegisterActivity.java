package com.chat.login.ui;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.chat.base.act.WKWebViewActivity;
import com.chat.base.base.ViewRootBinding;
import com.chat.base.base.WKBaseActivity;

/** Registration screen: phone, verification code and password inputs. */
public class WKRegisterActivity extends WKBaseActivity<ViewRootBinding> {
    public EditText phoneEt;
    public EditText codeEt;
    public EditText pwdEt;

    @Override
    public ViewRootBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        phoneEt = new EditText(this);
        codeEt = new EditText(this);
        pwdEt = new EditText(this);
        root.addView(phoneEt);
        root.addView(codeEt);
        root.addView(pwdEt);
        return new ViewRootBinding(root);
    }

}
