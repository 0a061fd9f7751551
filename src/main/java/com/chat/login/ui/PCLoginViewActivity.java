package com.chat.login.ui;

import android.widget.Button;
import android.widget.LinearLayout;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.ViewRootBinding;

/** Shows that the account is also logged in on a PC; the close button leaves the screen. */
public class PCLoginViewActivity extends WKBaseActivity<ViewRootBinding> {
    @Override
    public ViewRootBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button close = new Button(this);
        close.setText(android.R.string.ok);
        close.setOnClickListener(v -> finish());
        root.addView(close);
        return new ViewRootBinding(root);
    }
}
