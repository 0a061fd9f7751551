package com.lorvevan.tsdd.demo;

import android.app.Application;
import android.text.TextUtils;

import com.chat.base.config.AppConfig;
import com.chat.base.racing.models.BootInfo;
import com.lorvevan.wukongim.WKIM;
import app.net.json.SslHelper;
import events.EventBus;
import com.chat.base.config.AppConfig2;
import com.chat.sign.SignInApplication;
import com.chat.velmetix.VelmeTixApplication;

import lifecycle.ActivityLifecycleHandler;
import uikit.UIKitApplicationHolder;

/** The application: binds the settings stores to its context, starts the modules and tracks the screens. */
public class TSApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.init(this);
        AppConfig2.init(this);
        // The HTTP client's cache and the login read the application context from here.
        v4.AppInfoHolder.instance.init(this);
        // The server-ID screens post the resolved API address here; the next service is built on it.
        EventBus.instance.registerEndpointDefault("initBaseUrl", url -> {
            AppConfig.setApiBaseUrl((String) url);
            SslHelper.retrofitHolder.retrofit = null;
            return null;
        });
        VelmeTixApplication.getInstance().init(this);
        SignInApplication.INSTANCE.init();
        com.chat.login.LoginModule.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleHandler());
        // The IM connection goes to the TCP address of the last resolved boot info.
        WKIM.getInstance().getConnectionManager().addOnGetIpAndPortListener(back -> {
            BootInfo info = AppConfig.getBootInfo();
            back.onRequestIP(info == null ? null : info.getTcpAddress());
        });
        // A stored login starts the chat kit, and with it the IM connection.
        if (!TextUtils.isEmpty(AppConfig.getToken())) UIKitApplicationHolder.instance.init(this);
    }
}
