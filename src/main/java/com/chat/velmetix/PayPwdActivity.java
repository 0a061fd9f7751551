/*
 * Sets or changes the wallet payment password from three text fields. thirdInput holds the login
 * password, secondInput the new payment password and firstInput its confirmation. initListener
 * attaches one shared text watcher to all three inputs, a listener to each of the three check
 * boxes, and a click listener to the submit button. The static helpers take the activity and act
 * on its binding. Submitting checks that the two payment passwords match before sending a JSON
 * request to the wallet service.
 */
package com.chat.velmetix;

import app.dispatch.TextWatcherAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.camera.core.impl.utils.executor.j_2;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.google.android.material.button.MaterialButton;
import com.google.common.base.c_2;

import java.util.Objects;

import callback.ActionCallback;

import app.ui.binding.FormCheckBinding;

import app.menu.AppLogger;

import app.ui.listeners.ViewClickListener;

import listeners.CompoundCheckListener;

import request.ResultListener;

import wallet.WalletModel;
import wallet.WalletService;

/**
 * 设置支付密码界面
 */
public class PayPwdActivity extends WKBaseActivity<FormCheckBinding> {
    /**
     * One watcher instance is added to all three inputs, so an edit in any of them is handled by
     * the same object.
     */
    public final TextWatcherAdapter textWatcher=new TextWatcherAdapter(this, 10);

    @Override
    public final FormCheckBinding getViewBinding() {
        View root = getLayoutInflater().inflate(R.layout.act_pay_pwd, null, false);
        // missingId tracks the last id looked up, so the exception names the view that was not
        // found.
        int missingId = R.id.checkBox;
        CheckBox checkBox = (CheckBox) j_2.c(missingId, root);
        if (checkBox != null) {
            missingId = R.id.confirmBtn;
            MaterialButton confirmBtn = (MaterialButton) j_2.c(missingId, root);
            if (confirmBtn != null) {
                missingId = R.id.payConfirmCb;
                CheckBox payConfirmCb = (CheckBox) j_2.c(missingId, root);
                if (payConfirmCb != null) {
                    missingId = R.id.payConfirmPwdEt;
                    AppCompatEditText payConfirmPwdEt = (AppCompatEditText) j_2.c(missingId, root);
                    if (payConfirmPwdEt != null) {
                        missingId = R.id.payPwdCb;
                        CheckBox payPwdCb = (CheckBox) j_2.c(missingId, root);
                        if (payPwdCb != null) {
                            missingId = R.id.payPwdEt;
                            AppCompatEditText payPwdEt = (AppCompatEditText) j_2.c(missingId, root);
                            if (payPwdEt != null) {
                                missingId = R.id.pwdEt;
                                AppCompatEditText pwdEt = (AppCompatEditText) j_2.c(missingId, root);
                                if (pwdEt != null) {
                                    missingId = R.id.topTv;
                                    TextView topTv = (TextView) j_2.c(missingId, root);
                                    if (topTv != null) {
                                        return new FormCheckBinding((LinearLayout) root, checkBox, confirmBtn,
                                                payConfirmCb, payConfirmPwdEt, payPwdCb, payPwdEt, pwdEt, topTv);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
    }

    @Override

    public final void initView() {
        // The "modify" extra defaults to false, so without it the screen shows the set-password
        // hint.
        if (getIntent().getBooleanExtra("modify", false)) {
            wkVBinding.hintView.setText(R.string.modify_pay_pwd);
        } else {
            wkVBinding.hintView.setText(R.string.set_pay_pwd);
        }
    }

    @Override

    public final void initListener() {
        super.initListener();
        wkVBinding.firstCheckBox.setOnCheckedChangeListener(new CompoundCheckListener(this, 2));
        wkVBinding.thirdCheckBox.setOnCheckedChangeListener(new CompoundCheckListener(this, 0));
        wkVBinding.secondCheckBox.setOnCheckedChangeListener(new CompoundCheckListener(this, 1));
        wkVBinding.thirdInput.addTextChangedListener(textWatcher);
        wkVBinding.secondInput.addTextChangedListener(textWatcher);
        wkVBinding.firstInput.addTextChangedListener(textWatcher);
        wkVBinding.submitButton.setOnClickListener(new ViewClickListener(this, 1));
    }

    @Override
    public final void setTitle(TextView titleTv) {
        super.setTitle(titleTv);
        titleTv.setText(getString(R.string.pay_pwd));
    }

    public static void updateConfirmButton(PayPwdActivity activity) {
        // Reads the login, new payment and confirmation passwords, in that order.
        String oldPwd = c_2.l(activity.wkVBinding.thirdInput);
        String newPwd = c_2.l(activity.wkVBinding.secondInput);
        String confirmPwd = c_2.l(activity.wkVBinding.firstInput);

        // Any empty field disables the button; for example, text in only two of the three fields
        // leaves it disabled at half opacity.
        boolean enabled = !(TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(confirmPwd));

        activity.wkVBinding.submitButton.setAlpha(enabled ? 1.0f : 0.5f);
        activity.wkVBinding.submitButton.setEnabled(enabled);
    }

    public static void submitPayPassword(PayPwdActivity activity) {
        String loginPwd = c_2.l(activity.wkVBinding.thirdInput);
        String payPwd = c_2.l(activity.wkVBinding.secondInput);
        String confirmPwd = c_2.l(activity.wkVBinding.firstInput);

        // The keyboard is hidden before validation, so it closes even when a mismatch ends the
        // method early; with no focused view, a new View supplies the window token.
        View focusedView = activity.getCurrentFocus();
        if (focusedView == null) {
            focusedView = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }

        // An empty payPwd skips this check; a mismatch logs the mismatch message and sends no
        // request.
        if (!TextUtils.isEmpty(payPwd) && !payPwd.equals(confirmPwd)) {
            AppLogger.INSTANCE.log(2, (activity.getString(R.string.pay_pwd_diff)));
            return;
        }

        WKBaseModel model = WalletModel.INSTANCE;
        // The callback is wrapped in a ResultListener that receives the outcome of the request.
        ActionCallback callback = new ActionCallback(activity, 19);
        // The request body carries all three values under the keys the updatePayPassword endpoint
        // receives.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("login_password", loginPwd);
        jsonObject.put("pay_password", payPwd);
        jsonObject.put("pay_password_confirmation", confirmPwd);
        model.request(WKBaseModel.createService(WalletService.class).updatePayPassword(jsonObject), new ResultListener(callback, 20));
    }

    /**
     * Checked shows the new payment password as plain text; unchecked masks it again.
     */
    public static void togglePayPwdVisibility(PayPwdActivity activity, boolean isChecked) {
        if (isChecked) {
            activity.wkVBinding.secondInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.wkVBinding.secondInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        AppCompatEditText editText = activity.wkVBinding.secondInput;
        // Changing the transformation can move the cursor, so the selection is set back to the end
        // of the text; requireNonNull throws if getText returns null.
        editText.setSelection(Objects.requireNonNull(editText.getText()).length());
    }

    /**
     * Same pattern as togglePayPwdVisibility, applied to the confirmation field.
     */
    public static void toggleConfirmPwdVisibility(PayPwdActivity activity, boolean isChecked) {
        if (isChecked) {
            activity.wkVBinding.firstInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.wkVBinding.firstInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        AppCompatEditText editText = activity.wkVBinding.firstInput;
        editText.setSelection(Objects.requireNonNull(editText.getText()).length());
    }

    /**
     * Same pattern applied to the login password field.
     */
    public static void togglePwdVisibility(PayPwdActivity activity, boolean isChecked) {
        if (isChecked) {
            activity.wkVBinding.thirdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.wkVBinding.thirdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        AppCompatEditText editText = activity.wkVBinding.thirdInput;
        editText.setSelection(Objects.requireNonNull(editText.getText()).length());
    }
}
