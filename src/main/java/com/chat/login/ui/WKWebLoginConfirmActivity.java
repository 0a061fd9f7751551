package com.chat.login.ui;

import android.widget.Button;
import android.widget.LinearLayout;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.base.ViewRootBinding;

import app.login.UserApi;
/**
 * Asks the user to confirm a web/PC login scanned from a QR code: confirming grants the "auth_code"
 * extra to this account (user/grant_login); either answer closes the screen.
 */
public class WKWebLoginConfirmActivity extends WKBaseActivity<ViewRootBinding> {
    @Override
    public ViewRootBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button login = new Button(this);
        login.setId(com.chat.login.R.id.loginBtn);
        login.setText(com.chat.login.R.string.web_login_confirm);
        login.setOnClickListener(v -> grant());
        root.addView(login);
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> finish());
        root.addView(cancel);
        return new ViewRootBinding(root);
    }

    private void grant() {
        String code = getIntent().getStringExtra("auth_code");
        // The answer goes to DispatchListener 20: 200 closes the screen, else its message shows.
        new WKBaseModel().request(WKBaseModel.createService(UserApi.class).grantLogin(code),
                new app.login.EventDispatcher(new app.callback2.DispatchListener(this, 20), 0));
    }
}
