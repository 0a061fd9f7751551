/*
 * Adapts three callback interfaces onto WKLoginActivity. A config result is stored in the
 * activity's appConfig, a click shows the login options, and Callback2.invoke always throws
 * ClassCastException.
 */
package app.login.listeners;

import com.chat.base.common.CommonCallback;
import com.chat.base.entity.WKAPPConfig;
import com.chat.login.ui.WKLoginActivity;

import app.menu.AppConfigCallback;
import endpoint.Callback2;

/**
 * WKLoginActivity 所需的回调接口实现类。
 * 实现了 AppConfigCallback、CommonCallback 和 Callback2。
 */
public final class WKLoginCallback implements AppConfigCallback, CommonCallback, Callback2 {

    public final WKLoginActivity activity;

    public WKLoginCallback(WKLoginActivity activity) {
        this.activity = activity;
    }

    /**
     * 应用配置回调 (AppConfigCallback)。
     */
    @Override
    public void onConfigResult(int code, String msg, WKAPPConfig appConfig) {
        // Code and msg are ignored, so every result, even a failed one, overwrites appConfig with
        // the object passed in.
        activity.appConfig = appConfig;
    }

    /**
     * 点击回调 (CommonCallback)。
     * 触发登录选项显示。
     */
    @Override
    public void onClick(int code) {
        // The click code is never read, so every code shows the same options.
        WKLoginActivity.showLoginOptions(activity);
    }

    /**
     * Callback2 的实现，不支持调用，始终抛出 ClassCastException。
     */
    @Override
    public Object invoke(Object result) {
        throw new ClassCastException();
    }
}
