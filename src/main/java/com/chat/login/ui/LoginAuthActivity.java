/*
 * Builds its layout in code, reads uid and phone from the intent in initView, and wires the send
 * button in initListener. initView must run before any tap so the request carries the uid. The
 * send request and the code screen's result each get their own LoginAuthResultListener bound to
 * this activity.
 */
package com.chat.login.ui;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.t0_2;

import com.chat.base.base.ViewRootBinding;
import com.chat.base.base.WKBaseActivity;
import com.chat.login.R;

import app.login.StoreHolder;
import app.login.listeners.LoginAuthResultListener;

/**
 * The login-authorisation screen for a device new to the account (uid and phone in the intent):
 * it sends the code and opens the code screen, whose RESULT_OK closes it (LoginAuthResultListener).
 */
public class LoginAuthActivity extends WKBaseActivity<ViewRootBinding> {
    public String uid;
    public String phone;
    /**
     * registerForActivityResult must be called before the activity is started; a field initialiser
     * runs at construction and so meets that rule.
     */
    public final ActivityResultLauncher<Intent> verifCodeLauncher =
            registerForActivityResult(new t0_2(3), new LoginAuthResultListener(this));
    public Button sendBtn;

    @Override
    public ViewRootBinding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView descTv = new TextView(this);
        // The ids let initView find the description again through findViewById.
        descTv.setId(R.id.sendCodeTv);
        sendBtn = new Button(this);
        sendBtn.setId(R.id.getVerfiCodeBtn);
        sendBtn.setText(R.string.send_code);
        root.addView(descTv);
        root.addView(sendBtn);
        return new ViewRootBinding(root);
    }

    @Override
    public void initView() {
        // Stays null if the starting intent carries no uid extra.
        uid = getIntent().getStringExtra("uid");
        phone = getIntent().getStringExtra("phone");
        ((TextView) findViewById(R.id.sendCodeTv)).setText(getString(R.string.login_new_device, phone));
    }

    @Override
    public void initListener() {
        // Each tap sends a new request with a fresh listener, using the uid that initView read.
        sendBtn.setOnClickListener(v -> StoreHolder.store.sendAuthCode(uid, new LoginAuthResultListener(this)));
    }
}
