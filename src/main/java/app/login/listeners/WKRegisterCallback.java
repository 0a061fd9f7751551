/*
 * Forwards three callbacks to static handlers on WKRegisterActivity, passing the held activity
 * each time. Config results go to handleConfigResult with code, msg and config, activity results
 * go to handleActivityResult, and clicks go to onRegisterClick.
 */
package app.login.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.chat.base.common.CommonCallback;
import com.chat.base.entity.WKAPPConfig;
import com.chat.login.ui.WKRegisterActivity;

import app.menu.AppConfigCallback;

/**
 * WKRegisterActivity 所需的回调接口实现类。
 */
public final class WKRegisterCallback implements
        CommonCallback,
        ActivityResultCallback<ActivityResult>,
        AppConfigCallback {

    public final WKRegisterActivity activity;

    public WKRegisterCallback(WKRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigResult(int code, String msg, WKAPPConfig appConfig) {
        WKRegisterActivity.handleConfigResult(activity, code, msg, appConfig);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        WKRegisterActivity.handleActivityResult(activity, result);
    }

    @Override
    public void onClick(int code) {
        // The click code is dropped, so every code triggers the same register handler.
        WKRegisterActivity.onRegisterClick(activity);
    }
}
