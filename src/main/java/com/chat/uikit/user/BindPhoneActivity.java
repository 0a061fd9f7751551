/*
 * Binds a phone number to the signed-in account. The area code comes back through
 * chooseAreaCodeLauncher into onAreaCodeResult. A tap on send runs onSendCodeClick, which fetches
 * a slider captcha. onVerifyCodeResult then marks codeSent and runs a 60-second countdown on the
 * send button. onInputChanged recomputes the buttons after text changes, code answers and the
 * countdown's end. onConfirmClick posts zone, phone and code, stores the phone in the cached user
 * and closes.
 */
package com.chat.uikit.user;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.common.CommonModel;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.views.captcha.CaptchaSliderView;
import com.chat.uikit.R;
import com.lxj.xpopup.impl.LoadingPopupView;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import com.chat.login.entity.VerfiCodeResult;

import java.util.concurrent.TimeUnit;

import account.CallbackAdapter;
import app.dispatch.BindPhoneCallback;
import app.dispatch.BindPhoneClickListener;
import app.dispatch.BindPhoneTextWatcher;
import app.dispatch.CaptchaVerifyListener;
import app.menu.ConfigResult;
import app.user.GlobalEventHub;
import app.user.UserService;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import ui.viewbinding.BindPhoneBinding;

/**
 * Binds a phone number: the area code comes from the picker, the code is sent after a slider
 * captcha (CaptchaVerifyListener), then the phone is bound with it.
 */
public class BindPhoneActivity extends WKBaseActivity<BindPhoneBinding> {
    public BindPhoneBinding binding;
    /**
     * Stored with a leading 00 but shown and sent without it: "0086" appears as "+86" and is sent
     * as zone "86".
     */
    public String areaCode = "0086";
    /**
     * Set once a code has been sent; until then onInputChanged keeps confirm disabled.
     */
    public boolean codeSent;
    public Dialog captchaDialog;
    /**
     * Non-null while the countdown runs; the completion handler sets it back to null.
     */
    public Disposable countdown;
    /**
     * Registered as a field initializer, since AndroidX requires registration before the activity
     * reaches STARTED.
     */
    public final ActivityResultLauncher<Intent> chooseAreaCodeLauncher =
            registerForActivityResult(new androidx.fragment.app.t0_2(3), new BindPhoneCallback(this));

    /**
     * These static accessors let code outside the class reach the binding and the loading popup;
     * the four binding accessors return the same object.
     */
    public static BindPhoneBinding accessBinding(BindPhoneActivity a) { return a.binding; }
    public static BindPhoneBinding accessBindingForEnable(BindPhoneActivity a) { return a.binding; }
    public static BindPhoneBinding accessBindingForDisable(BindPhoneActivity a) { return a.binding; }
    public static BindPhoneBinding accessBindingForDim(BindPhoneActivity a) { return a.binding; }
    public static LoadingPopupView accessLoadingPopup(BindPhoneActivity a) { return a.loadingPopup; }

    /** The area-code picker answered with extra "code". */
    public static void onAreaCodeResult(BindPhoneActivity activity, ActivityResult result) {
        if (result != null && result.getResultCode() == RESULT_OK && result.getData() != null) {
            String code = result.getData().getStringExtra("code");
            if (code != null) activity.areaCode = code;
            // Runs on any OK result with data, so without a "code" extra the label is simply
            // redrawn from the current code.
            activity.binding.areaCodeTv.setText("+" + activity.areaCode.replaceFirst("^00", ""));
        }
    }

    /** Any field changed: sending needs a phone and no running countdown; confirming needs a sent code too. */
    public static void onInputChanged(BindPhoneActivity activity) {
        boolean phone = !TextUtils.isEmpty(activity.binding.phoneEt.getText());
        activity.binding.sendCodeButton.setEnabled(phone && activity.countdown == null);
        if (!phone || !activity.codeSent) activity.binding.confirmButton.setEnabled(false);
    }

    /** Asks for a slider captcha; the drop sends the code (CaptchaVerifyListener). */
    public static void onSendCodeClick(BindPhoneActivity activity) {
        // Read at tap time, so the code goes to this number even if the field changes while the
        // captcha is open.
        String phone = activity.binding.phoneEt.getText().toString();
        new CommonModel().getCaptcha(true, new ConfigResult() {
            public void onSuccess(Object o) {
                CaptchaSliderView slider = new CaptchaSliderView(activity);
                slider.captcha = (CaptchaSliderView.CaptchaDataResponse) o;
                slider.listener = new CaptchaVerifyListener(activity, phone);
                // Kept in a field so onVerifyCodeResult can dismiss it when the code request
                // answers.
                activity.captchaDialog = new Dialog(activity);
                activity.captchaDialog.setContentView(slider);
                activity.captchaDialog.show();
            }

            public void onError2(int code, String msg) {
                activity.showToast(msg);
            }
        });
    }

    /** The verification code request answered: 200 starts the countdown, anything else is shown. */
    public static void onVerifyCodeResult(BindPhoneActivity activity, int code, String msg, VerfiCodeResult result) {
        activity.hideLoading();
        // The captcha closes whether or not the request succeeded.
        if (activity.captchaDialog != null) activity.captchaDialog.dismiss();
        if (code != 200) {
            activity.showToast(msg);
            return;
        }
        activity.codeSent = true;
        // interval(0, 1 s) emits at once and then every second, and take(61) stops after ticks 0
        // to 60, so completion comes about 60 seconds later. Each tick passes through
        // BindPhoneCallback before reaching the button, and observeOn moves the writes to the main
        // thread.
        activity.countdown = Observable.interval(0, 1, TimeUnit.SECONDS).take(61)
                .map(new BindPhoneCallback(activity))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(left -> activity.binding.sendCodeButton.setText(String.valueOf(left)), e -> { },
                        () -> {
                            // Clearing countdown before onInputChanged lets sending be enabled
                            // again if a phone is typed.
                            activity.countdown = null;
                            activity.binding.sendCodeButton.setText(R.string.send_code);
                            onInputChanged(activity);
                        });
        // countdown is now non-null, so this disables sending at once.
        onInputChanged(activity);
    }

    /** Binds the phone with the code; success keeps it with the user and closes the screen. */
    public static void onConfirmClick(BindPhoneActivity activity) {
        String phone = activity.binding.phoneEt.getText().toString();
        String zone = activity.areaCode.replaceFirst("^00", "");
        JSONObject body = new JSONObject();
        body.put("zone", zone);
        body.put("phone", phone);
        body.put("code", activity.binding.codeEt.getText().toString());
        GlobalEventHub.INSTANCE.request(WKBaseModel.createService(UserService.class).bindPhone(body),
                new CallbackAdapter((app.net.json.ResultCallback) (code, msg) -> {
                    if (code != 200) {
                        activity.showToast(msg);
                        return;
                    }
                    // Updating the cached user lets screens that read AppConfig.getUserInfo, such
                    // as the profile on resume, show the new number.
                    UserInfoEntity user = AppConfig.getUserInfo();
                    user.phone = phone;
                    AppConfig.setUserInfo(user);
                    activity.finish();
                }, 0));
    }

    @Override
    public BindPhoneBinding getViewBinding() {
        binding = new BindPhoneBinding(this);
        return binding;
    }

    public void initView() {
        binding.areaCodeTv.setText("+" + areaCode.replaceFirst("^00", ""));
        binding.sendCodeButton.setText(R.string.send_code);
        binding.confirmButton.setText(R.string.sure);
        // Confirm starts disabled and dimmed to 20% opacity because no code has been sent yet.
        binding.confirmButton.setEnabled(false);
        binding.confirmButton.setAlpha(0.2F);
        onInputChanged(this);
    }

    public void initListener() {
        // One listener class serves all three views, told apart by kind 0, 1 and 2; the two
        // watchers are told apart by 0 and 1.
        binding.areaCodeTv.setOnClickListener(new BindPhoneClickListener(this, 0));
        binding.sendCodeButton.setOnClickListener(new BindPhoneClickListener(this, 1));
        binding.confirmButton.setOnClickListener(new BindPhoneClickListener(this, 2));
        binding.codeEt.addTextChangedListener(new BindPhoneTextWatcher(this, 0));
        binding.phoneEt.addTextChangedListener(new BindPhoneTextWatcher(this, 1));
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the ticks, so they no longer write to this activity's views after it is
        // destroyed.
        if (countdown != null) countdown.dispose();
        super.onDestroy();
    }
}
