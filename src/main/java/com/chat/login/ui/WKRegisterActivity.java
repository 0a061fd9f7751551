/*
 * Registration screen: the register button stays disabled until both the agreement and the policy
 * boxes are checked, and each box's listener updates its own flag before re-checking the pair. A
 * click checks the name and the password length, then asks CommonModel for the app config again
 * and hands every form value to RegisterCallback along with the presenter. The answer comes back
 * through LoginView, and the OK result set there is what closes the login screen behind this one.
 * The zone starts as "0086" and changes only when an area-code pick returns one.
 */
package com.chat.login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;

import com.chat.base.base.ViewRootBinding;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.common.CommonModel;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.entity.WKAPPConfig;
import com.chat.login.R;

import app.dispatch3.DispatchRunnable;
import app.login.EventDispatcher;
import app.login.LoginPresenter;
import app.login.LoginView;
import app.login.RegisterCallback;
import app.login.listeners.WKRegisterCallback;
import app.login.listeners.WKRegisterCheckedListener;

/**
 * Registration by username and password (an invite code optional), once the agreement and the
 * privacy policy are accepted. The app config is fetched again before the register request
 * (RegisterCallback), whose app key encrypts the fields; the new user then completes the profile.
 */
public class WKRegisterActivity extends WKBaseActivity<ViewRootBinding> implements LoginView {
    public EditText nameEt;
    public EditText pwdEt;
    public EditText inviteCodeEt;
    public Button registerBtn;
    public LoginPresenter presenter;
    public databinding.RegisterBinding keyboardBinding;
    public WKAPPConfig appConfig;
    public boolean agreed;
    /**
     * agreed and policyRead change only through onAgreementChanged and onPolicyChanged, and the
     * button is enabled only when both are true.
     */
    public boolean policyRead;
    /** Phone area code, as ChooseAreaCodeActivity returns it. */
    public String zone = "0086";

    @Override
    public ViewRootBinding getViewBinding() {
        return new ViewRootBinding(getLayoutInflater().inflate(R.layout.act_register, null, false));
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this);
    }

    @Override
    public void initView() {
        nameEt = findViewById(R.id.nameEt);
        pwdEt = findViewById(R.id.pwdEt);
        inviteCodeEt = findViewById(R.id.inviteCodeEt);
        registerBtn = findViewById(R.id.registerBtn);
        // The button starts disabled because both flags start false, matching what the two
        // listeners would compute.
        registerBtn.setEnabled(false);
        keyboardBinding = new databinding.RegisterBinding(findViewById(R.id.scrollView), registerBtn);
        android.view.View root = wkVBinding.getRoot();
        // Kind 1 is the register variant of the listener; it reads keyboardBinding through the
        // static getters below.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new app.login.listeners.KeyboardLayoutListener(this, root, 1));
    }

    /** The scroll view and bottom view that KeyboardLayoutListener keeps clear of an open keyboard. */
    public static databinding.RegisterBinding getBindingForPosition(WKRegisterActivity activity) {
        // All four getters return the same binding, so the listener's position, height, scroll and
        // reset steps act on the same views.
        return activity.keyboardBinding;
    }

    public static databinding.RegisterBinding getBindingForHeight(WKRegisterActivity activity) {
        return activity.keyboardBinding;
    }

    public static databinding.RegisterBinding getBindingForScroll(WKRegisterActivity activity) {
        return activity.keyboardBinding;
    }

    public static databinding.RegisterBinding getBindingForReset(WKRegisterActivity activity) {
        return activity.keyboardBinding;
    }

    @Override
    public void initListener() {
        ((CheckBox) findViewById(R.id.agreeCb)).setOnCheckedChangeListener(
                new WKRegisterCheckedListener(this, WKRegisterCheckedListener.TYPE_AGREEMENT));
        ((CheckBox) findViewById(R.id.policyCb)).setOnCheckedChangeListener(new WKRegisterCheckedListener(this, 1));
        findViewById(R.id.privacyTv).setOnClickListener(new EventDispatcher(this, 11));
        registerBtn.setOnClickListener(v -> onRegisterClick(this));
    }

    @Override
    public void initData() {
        new CommonModel().getAppConfig(new WKRegisterCallback(this));
    }

    public static void handleConfigResult(WKRegisterActivity activity, int code, String msg, WKAPPConfig config) {
        // The config is stored whatever code and message come with it, so a failed fetch can leave
        // it null.
        activity.appConfig = config;
    }

    /** A picked area code (ChooseAreaCodeActivity's "code" extra) replaces the zone. */
    public static void handleActivityResult(WKRegisterActivity activity, ActivityResult result) {
        // The zone is replaced only on RESULT_OK with data and a non-empty "code"; a cancelled
        // pick keeps the previous zone, such as the default "0086".
        if (result != null && result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                && !TextUtils.isEmpty(result.getData().getStringExtra("code"))) {
            activity.zone = result.getData().getStringExtra("code");
        }
    }

    public static void onAgreementChanged(WKRegisterActivity activity, boolean checked) {
        activity.agreed = checked;
        // The button is enabled only when both boxes are checked: with the agreement checked but
        // the policy not, it stays disabled.
        activity.registerBtn.setEnabled(activity.agreed && activity.policyRead);
    }

    public static void onPolicyChanged(WKRegisterActivity activity, boolean checked) {
        activity.policyRead = checked;
        activity.registerBtn.setEnabled(activity.agreed && activity.policyRead);
    }

    /** Checks the fields, then fetches the app config and registers (registerType 0: by username). */
    public static void onRegisterClick(WKRegisterActivity activity) {
        String name = activity.nameEt.getText().toString().trim();
        // Unlike the name, the password is not trimmed, so spaces count toward its length.
        String pwd = activity.pwdEt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            activity.showToast(R.string.login_input_name);
        } else if (pwd.length() < 6) {
            activity.showToast(R.string.register_pwd_short);
        } else {
            activity.loadingPopup.q();
            // The config is fetched again on every click rather than reusing appConfig, and
            // RegisterCallback carries the presenter, the zone, the password, the trimmed invite
            // code and the name into the request.
            new CommonModel().getAppConfig(new RegisterCallback(activity.presenter, "", activity.zone, "", pwd,
                    activity.inviteCodeEt.getText().toString().trim(), 0, name));
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void hideLoading() {
        loadingPopup.d();
    }

    /** A new user has no name yet and completes the profile; else the login menus run (kind 24). Either way OK closes the login screen. */
    @Override
    public void onLoginSuccess(UserInfoEntity userInfo) {
        hideLoading();
        // The OK result is set before any finish, so the launching screen receives it on both
        // paths.
        setResult(RESULT_OK);
        if (TextUtils.isEmpty(userInfo.name)) {
            startActivity(new Intent(this, PerfectUserInfoActivity.class));
            finish();
        } else {
            // The 200 ms delay on the main looper runs kind 24 after the loading popup has been
            // hidden.
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 24), 200L);
        }
    }
}
