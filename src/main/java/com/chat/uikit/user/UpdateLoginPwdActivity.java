/*
 * Changes the account password using two masked fields for the old and new password and a confirm
 * button. The tap checks the new password's length locally, then posts both values to the server.
 * The answer goes through CallbackAdapter to a TaskCallbackAdapter of kind 1.
 */
package com.chat.uikit.user;

import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;
import com.chat.uikit.base.SimpleBinding;

import account.AccountService;
import account.CallbackAdapter;
import app.user.GlobalEventHub;
import util.executor.TaskCallbackAdapter;

/** Changes the login password; once changed the user signs in again (TaskCallbackAdapter). */
public class UpdateLoginPwdActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public EditText oldPwdEt;
    public EditText newPwdEt;
    public Button sureBtn;

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        binding.titleTv.setText(R.string.update_login_pwd);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        oldPwdEt = field(form, R.string.old_pwd_hint);
        newPwdEt = field(form, R.string.new_pwd_hint);
        sureBtn = new Button(this);
        sureBtn.setText(R.string.sure);
        form.addView(sureBtn);
        binding.content.addView(form);
        return binding;
    }

    /**
     * Each call appends a masked text field to the form, so the call order sets the layout: old
     * password above new.
     */
    private EditText field(LinearLayout form, int hint) {
        EditText et = new EditText(this);
        et.setHint(hint);
        et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        form.addView(et);
        return et;
    }

    public void initListener() {
        sureBtn.setOnClickListener(v -> {
            String newPwd = newPwdEt.getText().toString();
            // Only the new password's length is checked here: "abc12" (5 characters) is refused
            // with a toast, while "abc123" is sent.
            if (newPwd.length() < 6) {
                showToast(R.string.register_pwd_short);
                return;
            }
            JSONObject body = new JSONObject();
            // The old password is sent as typed, with no local check.
            body.put("password", oldPwdEt.getText().toString());
            body.put("new_password", newPwd);
            GlobalEventHub.INSTANCE.request(WKBaseModel.createService(AccountService.class).updatePassword(body),
                    new CallbackAdapter(new TaskCallbackAdapter(this, 1), 0));
        });
    }
}
