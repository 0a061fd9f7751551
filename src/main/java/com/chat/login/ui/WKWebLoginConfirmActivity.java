package com.chat.login.ui;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.base.ViewRootBinding;
import com.chat.base.net.entity.CommonResponse;

import app.login.UserApi;
import app.net.json.ResponseListener;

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
        new WKBaseModel().request(WKBaseModel.createService(UserApi.class).grantLogin(code), new ResponseListener() {
            @Override
            public void onSuccess(Object o) {
                finish();
            }

            @Override
            public void onError2(int status, String msg) {
                Toast.makeText(WKWebLoginConfirmActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
