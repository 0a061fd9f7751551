package com.chat.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.t0_2;

import com.chat.base.base.ViewRootBinding;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.common.CommonModel;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.entity.WKAPPConfig;
import com.chat.base.views.captcha.CaptchaSliderView;
import com.chat.login.R;

import app.dispatch.CheckedChangeListener;
import app.dispatch3.DispatchRunnable;
import app.login.EventDispatcher;
import app.login.LoginPresenter;
import app.login.LoginView;
import app.login.listeners.WKLoginCallback;
import app.login.listeners.WKLoginClickListener;

/**
 * Login screen: account and password, the agreement check, and the ways out (register, reset the
 * password, other login ways, another server ID). A passed slider captcha is kept for the request.
 * The login answer comes back through LoginView: 200 goes on to the profile or the main screen, 110
 * to the new-device code, any other code shows the server's message.
 */
public class WKLoginActivity extends WKBaseActivity<ViewRootBinding> implements LoginView {
    public EditText nameEt;
    public EditText pwdEt;
    public CheckBox agreeCb;
    public Button loginBtn;
    public View loginOptionsLayout;
    public LoginPresenter presenter;
    public databinding.LoginBinding keyboardBinding;
    /** The server's app config (its app key encrypts the account fields); null until fetched. */
    public WKAPPConfig appConfig;
    /** Key and drop point ("x,y") of the last passed captcha. */
    public String captchaKey;
    public String captchaPoint;
    /** The new-device, register and third-party screens: their OK (a login that goes on to the tabs or the profile) closes this screen. */
    public final ActivityResultLauncher<Intent> authLauncher = registerForActivityResult(new t0_2(3), result -> {
        if (((ActivityResult) result).getResultCode() == RESULT_OK) finish();
    });

    @Override
    public ViewRootBinding getViewBinding() {
        return new ViewRootBinding(getLayoutInflater().inflate(R.layout.act_login, null, false));
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this);
    }

    @Override
    public void initView() {
        nameEt = findViewById(R.id.nameEt);
        pwdEt = findViewById(R.id.pwdEt);
        agreeCb = findViewById(R.id.agreeCb);
        loginBtn = findViewById(R.id.loginBtn);
        loginOptionsLayout = findViewById(R.id.loginOptionsLayout);
        keyboardBinding = new databinding.LoginBinding(findViewById(R.id.scrollView), loginBtn);
        View root = wkVBinding.getRoot();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new app.login.listeners.KeyboardLayoutListener(this, root, 0));
    }

    @Override
    public void initListener() {
        agreeCb.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));
        loginBtn.setOnClickListener(v -> login());
        findViewById(R.id.phoneLoginTv).setOnClickListener(new WKLoginClickListener(this, 0));
        findViewById(R.id.emailLoginTv).setOnClickListener(new WKLoginClickListener(this, 1));
        findViewById(R.id.quickLoginTv).setOnClickListener(new WKLoginClickListener(this, 2));
        findViewById(R.id.registerTv).setOnClickListener(new WKLoginClickListener(this, 3));
        findViewById(R.id.forgetPwdTv).setOnClickListener(new WKLoginClickListener(this, 4));
        findViewById(R.id.changeIdTv).setOnClickListener(new WKLoginClickListener(this, 5));
        findViewById(R.id.privacyTv).setOnClickListener(new EventDispatcher(this, 10));
    }

    /** Fetches the app config (saved by the model, kept here by WKLoginCallback). */
    @Override
    public void initData() {
        new CommonModel().getAppConfig(new WKLoginCallback(this));
    }

    /** Checks the fields and the agreement, then sends the login. */
    void login() {
        String name = nameEt.getText().toString().trim();
        String pwd = pwdEt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.login_input_name);
        } else if (TextUtils.isEmpty(pwd)) {
            showToast(R.string.login_input_pwd);
        } else if (!agreeCb.isChecked()) {
            showToast(R.string.login_agree_first);
        } else if (appConfig == null) {
            // No app key yet: fetch it again and let the user retry.
            showToast(R.string.login_error_retry);
            initData();
        } else {
            loadingPopup.q();
            presenter.loginApp(name, pwd, captchaKey, captchaPoint);
        }
    }

    /** The scroll view and bottom view that KeyboardLayoutListener keeps clear of an open keyboard. */
    public static databinding.LoginBinding getBindingForPosition(WKLoginActivity activity) {
        return activity.keyboardBinding;
    }

    public static databinding.LoginBinding getBindingForHeight(WKLoginActivity activity) {
        return activity.keyboardBinding;
    }

    public static databinding.LoginBinding getBindingForScroll(WKLoginActivity activity) {
        return activity.keyboardBinding;
    }

    public static databinding.LoginBinding getBindingForReset(WKLoginActivity activity) {
        return activity.keyboardBinding;
    }

    /** The agreement gates the login button. */
    public static void onAgreeCheckedChanged(WKLoginActivity activity, boolean checked) {
        activity.loginBtn.setEnabled(checked);
    }

    public static void openPhoneLogin(WKLoginActivity activity) {
        activity.nameEt.setHint(R.string.login_phone_hint);
        activity.nameEt.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    public static void openEmailLogin(WKLoginActivity activity) {
        activity.nameEt.setHint(R.string.login_email_hint);
        activity.nameEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    /** The other ways in: third-party login. */
    public static void openQuickLogin(WKLoginActivity activity) {
        activity.authLauncher.launch(new Intent(activity, ThirdLoginActivity.class));
    }

    public static void showLoginOptions(WKLoginActivity activity) {
        activity.loginOptionsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void hideLoading() {
        loadingPopup.d();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * A user without a name completes the profile first; otherwise the login menu actions run
     * and this screen closes (DispatchRunnable kind 23), as the code screen does.
     */
    @Override
    public void onLoginSuccess(UserInfoEntity userInfo) {
        hideLoading();
        if (TextUtils.isEmpty(userInfo.name)) {
            startActivity(new Intent(this, PerfectUserInfoActivity.class));
            finish();
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 23), 200L);
        }
    }

    /** Code 110: this device is new to the account (uid, phone); it is confirmed with a code, whose login closes this screen. */
    @Override
    public void onMessage(String uid, String phone) {
        Intent intent = new Intent(this, LoginAuthActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("phone", phone);
        authLauncher.launch(intent);
    }

    /** Keeps a dropped captcha (status 0) for the next request; a closed captcha clears it. */
    public static void handleCaptcha(WKLoginActivity activity, String key, CaptchaSliderView view,
                                     CaptchaSliderView.CaptchaResult result) {
        if (result.status == 0 && result.data != null && result.data.point != null) {
            activity.captchaKey = result.data.key != null ? result.data.key : key;
            activity.captchaPoint = result.data.point.x + "," + result.data.point.y;
        } else {
            activity.captchaKey = null;
            activity.captchaPoint = null;
        }
    }
}
