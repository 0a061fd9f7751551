package com.chat.uikit.user;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;
import androidx.activity.result.ActivityResult;

import com.chat.login.entity.VerfiCodeResult;

/** Binds a phone number with a verification code. */
public class BindPhoneActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    /** Touched by callbacks to make sure the class is initialised. */
    public static int classInit;
    public String areaCode = "0086";
    public boolean codeSent;

    /** The area-code picker answered with extra "code". */
    public static void onAreaCodeResult(BindPhoneActivity activity, ActivityResult result) {
        if (result != null && result.getResultCode() == RESULT_OK && result.getData() != null) {
            String code = result.getData().getStringExtra("code");
            if (code != null) activity.areaCode = code;
        }
    }

    /** The verification code request answered: 200 starts the countdown, anything else is shown. */
    public static void onVerifyCodeResult(BindPhoneActivity activity, int code, String msg, VerfiCodeResult result) {
        if (code == 200) {
            activity.codeSent = true;
        } else {
            activity.showToast(msg);
        }
    }

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        return binding;
    }

    public void initView() {
    }

    public void initListener() {
    }
}
