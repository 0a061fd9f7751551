package com.lorvevan.tsdd.demo;

import android.app.Application;
import android.text.TextUtils;

import com.chat.base.config.AppConfig;
import com.chat.base.entity.PopupMenuItem;
import com.lorvevan.wukongim.WKIM;
import app.net.json.SslHelper;
import app.scanner.AppActionHandler;
import events.EventBus;
import com.chat.base.config.AppConfig2;
import com.chat.sign.SignInApplication;
import com.chat.velmetix.VelmeTixApplication;
import com.google.common.reflect.w_2;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

import lifecycle.ActivityLifecycleHandler;
import uikit.UIKitApplicationHolder;

/** The application: binds the settings stores to its context, logs uncaught errors, starts the modules and tracks the screens. */
public class TSApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.init(this);
        AppConfig2.init(this);
        // The theme screen's choice: the screens follow the system's night mode only when it says so.
        com.chat.uikit.setting.WKThemeSettingActivity.applyTheme(this);
        // The HTTP client's cache and the login read the application context from here.
        v4.AppInfoHolder.instance.init(this);
        app.core.AppInfoHolder.instance.init(this);
        // Toasts shown from callbacks (utils.Toasts) need the application context.
        utils.Toasts.instance.init(this);
        // An uncaught error is written as a log file into the error-log folder (ErrorLogsActivity
        // lists it), then handed to the handler that was there before.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            try (PrintWriter out = new PrintWriter(new File(w_2.s(), "crash_" + System.currentTimeMillis() + ".log"))) {
                error.printStackTrace(out);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (previous != null) previous.uncaughtException(thread, error);
        });
        // The server-ID screens post the resolved API address here; the next service is built on it.
        EventBus.instance.registerEndpointDefault("initBaseUrl", url -> {
            applyApiUrl((String) url);
            return null;
        });
        // The scan screen (the "+" menu's scan) and the handler of scanned web-login codes; a
        // registry keeps the first of a sid, so the newest Application's replace older ones.
        EventBus.instance.unregisterEndpoint("wk_scan_show");
        EventBus.instance.unregisterEndpoint("wk_scan_login");
        EventBus.instance.unregisterEndpoint("wk_scan_menu");
        EventBus.instance.registerEndpointDefault("wk_scan_show", new AppActionHandler(this, 0)::call);
        EventBus.instance.registerEndpoint("wk_scan_menu", "tab_menus", 3,
                arg -> new PopupMenuItem(R.string.tab_menu_scan, 0, new AppActionHandler(this, 0)));
        EventBus.instance.registerEndpoint("wk_scan_login", "wk_scan", 0, new AppActionHandler(this, 2)::call);
        // The third-party login's API-address dialog posts the typed address here.
        EventBus.instance.unregisterEndpoint("update_base_url");
        EventBus.instance.registerEndpointDefault("update_base_url", new AppActionHandler(this, 5)::call);
        // Opening a channel's chat screen (router.ActionRouter's "chat_show_chat_view").
        EventBus.instance.registerEndpointDefault("chat_show_chat_view", request -> {
            chatnav.ChatLauncher.instance.open((app.subtitle.ChatRequest) request);
            return null;
        });
        VelmeTixApplication.getInstance().init(this);
        // Call records (type 15) are read back from the message store as their class.
        WKIM.getInstance().getMsgManager().registerContentMsg(com.chat.base.msg.model.WKRTCContent.class);
        SignInApplication.INSTANCE.init();
        com.chat.login.LoginModule.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleHandler());
        // The IM connection goes to the TCP address of the last resolved boot info.
        WKIM.getInstance().getConnectionManager().addOnGetIpAndPortListener(new app.callback3.SocketAddressProvider());
        // A stored login starts the chat kit, and with it the IM connection.
        if (!TextUtils.isEmpty(AppConfig.getToken())) UIKitApplicationHolder.instance.init(this);
    }

    /** Uses url as the API address; the next service is built on it. */
    public void applyApiUrl(String url) {
        AppConfig.setApiBaseUrl(url);
        SslHelper.retrofitHolder.retrofit = null;
    }
}
