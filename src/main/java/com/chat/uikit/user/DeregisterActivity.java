/*
 * Screen for deleting the account, built entirely in getViewBinding: an agreement checkbox, a
 * button that asks the server for a deletion code, a code field and a delete button. The checkbox
 * updates agreed through CheckedChangeListener and onAgreeCheckedChanged. The delete button
 * refuses until agreed is true. It then asks for confirmation and hands the typed code and the
 * dialog choice to CallbackDispatcher.
 */
package com.chat.uikit.user;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;
import com.chat.uikit.base.SimpleBinding;

import account.AccountModel;
import account.AccountService;
import app.dispatch.CallbackDispatcher;
import app.dispatch.CheckedChangeListener;
import app.net.json.ResponseListener;

/**
 * Deletes the account: the terms are agreed, a code is sent to the bound phone, and a confirmed
 * deregistration (CallbackDispatcher kind 0) signs out.
 */
public class DeregisterActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    /** The user agreed to the deregistration terms; deleting waits for it. */
    public boolean agreed;
    public CheckBox agreeCb;
    public Button sendCodeBtn;
    public EditText codeEt;
    public Button deregisterBtn;

    public static void onAgreeCheckedChanged(DeregisterActivity activity, boolean checked) {
        activity.agreed = checked;
    }

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        binding.titleTv.setText(R.string.deregister);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        agreeCb = new CheckBox(this);
        agreeCb.setText(R.string.deregister_agree);
        sendCodeBtn = new Button(this);
        sendCodeBtn.setText(R.string.send_code);
        codeEt = new EditText(this);
        deregisterBtn = new Button(this);
        deregisterBtn.setText(R.string.deregister);
        form.addView(agreeCb);
        form.addView(sendCodeBtn);
        form.addView(codeEt);
        form.addView(deregisterBtn);
        binding.content.addView(form);
        return binding;
    }

    public void initListener() {
        agreeCb.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
        // Sending the code does not depend on agreed; success only shows a toast.
        sendCodeBtn.setOnClickListener(v -> AccountModel.instance.request(
                WKBaseModel.createService(AccountService.class).sendDestroyCode(), new ResponseListener() {
                    public void onSuccess(Object o) {
                        showToast(R.string.deregister_code_sent);
                    }

                    public void onError2(int code, String msg) {
                        showToast(msg);
                    }
                }));
        deregisterBtn.setOnClickListener(v -> {
            // Without agreement, the agreement text is shown as the reason and no dialog opens.
            if (!agreed) {
                showToast(R.string.deregister_agree);
                return;
            }
            // The code is read when delete is tapped, before the dialog opens, so later edits to
            // the field are not used.
            CallbackDispatcher confirm = new CallbackDispatcher(0, this, codeEt.getText().toString());
            new AlertDialog.Builder(this)
                    .setMessage(R.string.deregister)
                    .setPositiveButton(R.string.sure, (d, which) -> confirm.onClick(1))
                    .setNegativeButton(android.R.string.cancel, (d, which) -> confirm.onClick(0))
                    .show();
        });
    }
}
