package com.chat.login.ui;

import android.content.Intent;
import android.widget.LinearLayout;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.ViewRootBinding;

/** Lets the user pick a phone area code; the choice goes back as the "code" result extra. */
public class ChooseAreaCodeActivity extends WKBaseActivity<ViewRootBinding> {
    @Override
    public ViewRootBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        return new ViewRootBinding(root);
    }

    /** Returns the chosen area code to the caller and closes. */
    public void choose(String code) {
        Intent data = new Intent();
        data.putExtra("code", code);
        setResult(RESULT_OK, data);
        finish();
    }
}
