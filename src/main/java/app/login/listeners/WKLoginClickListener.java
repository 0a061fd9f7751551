/*
 * Handles clicks on the login screen. Types 0 to 2 choose phone, email or quick login, 3 opens
 * register, 4 opens reset password, and any other value opens ID settings. Register starts through
 * the activity's authLauncher, so its result goes to that launcher's callback. Reset password uses
 * plain startActivity, so no result comes back.
 */
package app.login.listeners;

import android.content.Intent;
import android.view.View;

import com.chat.login.ui.IDSettingActivity;
import com.chat.login.ui.WKLoginActivity;
import com.chat.login.ui.WKRegisterActivity;
import com.chat.login.ui.WKResetLoginPwdActivity;

import app.net.json.SslHelper;

/**
 * 登录页面的通用点击事件监听器。
 * 处理登录方式切换、注册、重置密码和打开 ID 设置。
 */
public final class WKLoginClickListener implements View.OnClickListener {

    public final WKLoginActivity activity;

    public final int actionType;

    private static final int ACTION_OPEN_REGISTER = 3; // 打开注册
    private static final int ACTION_RESET_PASSWORD = 4; // 重置登录密码
    private static final int ACTION_SHOW_PHONE_LOGIN = 0;
    private static final int ACTION_SHOW_EMAIL_LOGIN = 1;
    private static final int ACTION_SHOW_QUICK_LOGIN = 2;


    public WKLoginClickListener(WKLoginActivity activity, int actionType) {
        this.activity = activity;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
            case ACTION_SHOW_PHONE_LOGIN:
                WKLoginActivity.openPhoneLogin(activity);
                break;
            case ACTION_SHOW_EMAIL_LOGIN:
                WKLoginActivity.openEmailLogin(activity);
                break;
            case ACTION_SHOW_QUICK_LOGIN:
                WKLoginActivity.openQuickLogin(activity);
                break;
            case ACTION_OPEN_REGISTER:
                WKLoginActivity activity2 = activity;
                activity2.authLauncher.launch(new Intent(activity2, WKRegisterActivity.class));
                break;
            case ACTION_RESET_PASSWORD:
                WKLoginActivity activity3 = activity;
                Intent intent = new Intent(activity3, WKResetLoginPwdActivity.class);
                // Sets canEditPhone to true as an extra for WKResetLoginPwdActivity to read.
                intent.putExtra("canEditPhone", true);
                activity3.startActivity(intent);
                break;
            // Any value outside 0 to 4, including negatives, reaches this branch.
            default:
                WKLoginActivity activity4 = activity;
                // Nulls the Retrofit instance held in SslHelper.retrofitHolder, then opens
                // IDSettingActivity and finishes the login screen.
                SslHelper.retrofitHolder.retrofit = null;
                activity4.startActivity(new Intent(activity4, IDSettingActivity.class));
                activity4.finish();
                break;
        }
    }
}
