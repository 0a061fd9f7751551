/*
 * Bottom sheet that asks for a payment password. m() looks up its views and shows amount through
 * CompatHelper.formatDouble, or the fallback text "Invalid input" when it does not parse. It shows
 * the type label only when type is non-empty, and attaches listeners to the close and forget
 * views, the password field and the number keyboard. amount and type are read inside m(), so
 * callers set them before it runs. d() dismisses through the parent and then calls dismissListener
 * when one is set.
 */
package com.chat.velmetix.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.velmetix.R;
import com.chat.velmetix.view.NumberKeyboard;
import com.chat.velmetix.view.PayEditText;
import com.lxj.xpopup.core.BottomPopupView;

import common.EnvelopeDialogLauncher;

import app.dispatch5.CallbackDispatcher;

import chat.util.Dispatcher;

import listener.PayPwdClickListener;
import listener.PayPwdDismissListener;

import app.compat2.CompatHelper;

public class PayPwdPop extends BottomPopupView {

    public PayPwdPop(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_pay_pwd;
    }

    public ImageView closeView;
    public TextView forgetView;
    public PayEditText passwordEdit;
    public TextView amountView;
    public TextView typeView;
    /**
     * Raw amount string, parsed as a double: "12.5" is formatted, while "abc" leaves the fallback
     * text.
     */
    public String amount;
    public String type;

    /**
     * Labels for the twelve keyboard cells in order, with a blank label at index 9 and "<<" at
     * index 11; m() hands them to the keyboard.
     */
    public static final String[] KEYS = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "<<"};

    @Override
    public final void m() {
        closeView = findViewById(R.id.ivClose);
        forgetView = findViewById(R.id.tvForget);
        passwordEdit = findViewById(R.id.pop_pass_edt);
        amountView = findViewById(R.id.tvAmount);
        typeView = findViewById(R.id.tvType);
        NumberKeyboard keyboardView = findViewById(R.id.keyboard_view);

        //金额
        String amountText = "Invalid input";
        try {
            amountText = CompatHelper.formatDouble(Double.parseDouble(amount));
        } catch (NumberFormatException e) {
            // an unparsable amount keeps the fallback text
        }
        amountView.setText(amountText);
        //类型，转账类型
        typeView.setText(type);
        if (!TextUtils.isEmpty(type)) {
            typeView.setVisibility(View.VISIBLE);
        } else {
            typeView.setVisibility(View.GONE);
        }
        // The second argument tells the two listeners apart: 0 for the close view, 1 for the
        // forget view.
        EnvelopeDialogLauncher.setClickListener(closeView, new PayPwdClickListener(this, 0));
        EnvelopeDialogLauncher.setClickListener(forgetView, new PayPwdClickListener(this, 1));

        passwordEdit.setOnInputFinishedListener(new Dispatcher(this, 14));
        keyboardView.setKeyboardKeys(KEYS);
        keyboardView.setOnClickKeyboardListener(new CallbackDispatcher(this, 4));
    }

    /**
     * 支付密码弹窗关闭
     */
    public PayPwdDismissListener dismissListener;


    @Override
    public final void d() {
        super.d();
        // Runs after the parent's dismissal; with no listener set, nothing more happens.
        if (dismissListener != null) dismissListener.onDismiss();
    }
}
