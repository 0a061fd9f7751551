/*
 * Reset-password screen whose views are all built in code inside a ScrollView, with no layout
 * file. The send button and the confirm button each post a fresh JSON body made by phoneBody, and
 * the confirm body adds the code and the new password. answer turns each server reply into a toast
 * of the refusal message or a follow-up action. The area code shown in codeTv changes only through
 * the launcher and onPickResult.
 */
package com.chat.login.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.base.ViewRootBinding;
import com.chat.base.config.AppConfig;
import com.chat.login.R;

import app.login.UserApi;
import app.net.json.ResponseListener;

/**
 * Reset-password screen: area code (picked in ChooseAreaCodeActivity), phone (editable with extra
 * "canEditPhone", else the user's own), the code sent to it (user/sms/forgetpwd) and the new
 * password (user/pwdforget), which closes the screen once taken.
 */
public class WKResetLoginPwdActivity extends WKBaseActivity<ViewRootBinding> {
    public TextView codeTv;
    public EditText phoneEt;
    public Button sendCodeBtn;
    public EditText verifyCodeEt;
    public EditText pwdEt;
    public Button sureBtn;
    public databinding.ResetPwdBinding keyboardBinding;
    /**
     * The launcher is registered as a field initializer because registerForActivityResult has to
     * be called before the activity is started.
     */
    public final ActivityResultLauncher<Intent> chooseAreaCodeLauncher =
            registerForActivityResult(new androidx.fragment.app.t0_2(3), new app.callback2.DispatchListener(this, 14));

    @Override
    public ViewRootBinding getViewBinding() {
        // Every view field is assigned here, so initView and initListener depend on this method
        // having run first.
        ScrollView scrollView = new ScrollView(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(root);
        codeTv = new TextView(this);
        // The shown default "0086" turns into zone "86" in phoneBody.
        codeTv.setText("0086");
        phoneEt = new EditText(this);
        phoneEt.setHint(R.string.login_phone_hint);
        root.addView(codeTv);
        root.addView(phoneEt);
        sendCodeBtn = new Button(this);
        sendCodeBtn.setText(R.string.send_code);
        root.addView(sendCodeBtn);
        verifyCodeEt = new EditText(this);
        verifyCodeEt.setHint(R.string.hint_verfi);
        root.addView(verifyCodeEt);
        pwdEt = new EditText(this);
        pwdEt.setHint(R.string.new_pwd_hint);
        root.addView(pwdEt);
        sureBtn = new Button(this);
        sureBtn.setText(R.string.sure);
        root.addView(sureBtn);
        keyboardBinding = new databinding.ResetPwdBinding(scrollView, sureBtn);
        // Kind 2 is this screen's variant of the listener, which reads keyboardBinding through the
        // static getters below.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new app.login.listeners.KeyboardLayoutListener(this, scrollView, 2));
        return new ViewRootBinding(scrollView);
    }

    @Override
    public void initView() {
        // Without the extra, getBooleanExtra returns false, so the phone is filled with the user's
        // own number and locked.
        if (!getIntent().getBooleanExtra("canEditPhone", false)) {
            phoneEt.setText(AppConfig.getUserInfo().phone);
            phoneEt.setEnabled(false);
        }
    }

    @Override
    public void initListener() {
        codeTv.setOnClickListener(v -> chooseAreaCodeLauncher.launch(new Intent(this, ChooseAreaCodeActivity.class)));
        sendCodeBtn.setOnClickListener(v -> {
            JSONObject body = phoneBody();
            // The code is requested with whatever phone is in the field; any check of the phone is
            // left to the server.
            new WKBaseModel().request(WKBaseModel.createService(UserApi.class).sendForgetPasswordCode(body, null, null),
                    answer(() -> showToast(R.string.reset_code_sent)));
        });
        sureBtn.setOnClickListener(v -> {
            // A missing code or password returns without any message or request.
            if (TextUtils.isEmpty(verifyCodeEt.getText()) || TextUtils.isEmpty(pwdEt.getText())) return;
            JSONObject body = phoneBody();
            body.put("code", verifyCodeEt.getText().toString());
            body.put("pwd", pwdEt.getText().toString());
            // On success the screen closes; on a refusal it stays open and shows the server's
            // message.
            new WKBaseModel().request(WKBaseModel.createService(UserApi.class).forgetPassword(body), answer(this::finish));
        });
    }

    private JSONObject phoneBody() {
        // A new object on each call keeps the code and password added for the reset out of later
        // send-code bodies.
        JSONObject body = new JSONObject();
        // Only a leading "00" is stripped: "0086" becomes "86", while "86" stays as it is.
        body.put("zone", codeTv.getText().toString().replaceFirst("^00", ""));
        body.put("phone", phoneEt.getText().toString());
        return body;
    }

    /** A taken request runs done; a refusal shows the server's message. */
    private ResponseListener answer(Runnable done) {
        // Only these two callbacks are overridden; any other outcome ResponseListener may report
        // falls to its own defaults.
        return new ResponseListener() {
            @Override
            public void onSuccess(Object o) {
                done.run();
            }

            @Override
            public void onError2(int code, String msg) {
                showToast(msg);
            }
        };
    }

    /** The scroll view and bottom view that KeyboardLayoutListener keeps clear of an open keyboard. */
    public static databinding.ResetPwdBinding getBindingForPosition(WKResetLoginPwdActivity activity) {
        // All four getters return the same binding.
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
        // A cancelled pick or a null "code" leaves the current area code in place.
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            String code = result.getData().getStringExtra("code");
            if (code != null) activity.codeTv.setText(code);
        }
    }
}
