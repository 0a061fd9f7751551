package com.lorvevan.tsdd.demo;

import android.app.Application;

import com.chat.base.config.AppConfig;
import app.net.json.SslHelper;
import events.EventBus;
import com.chat.base.config.AppConfig2;
import com.chat.velmetix.VelmeTixApplication;

import lifecycle.ActivityLifecycleHandler;

/** The application: binds the settings stores to its context, starts the modules and tracks the screens. */
public class TSApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.init(this);
        AppConfig2.init(this);
        // The HTTP client keeps its cache under this context.
        v4.AppInfoHolder.instance.init(this);
        // The server-ID screens post the resolved API address here; the next service is built on it.
        EventBus.instance.registerEndpointDefault("initBaseUrl", url -> {
            AppConfig.setApiBaseUrl((String) url);
            SslHelper.retrofitHolder.retrofit = null;
            return null;
        });
        VelmeTixApplication.getInstance().init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleHandler());
    }
}
