package com.chat.login.ui;

import android.widget.Button;
import android.widget.LinearLayout;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.ViewRootBinding;

/** Asks the user to confirm a web/PC login scanned from a QR code; closes when answered. */
public class WKWebLoginConfirmActivity extends WKBaseActivity<ViewRootBinding> {
    @Override
    public ViewRootBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> finish());
        root.addView(cancel);
        return new ViewRootBinding(root);
    }
}
