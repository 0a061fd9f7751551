package com.chat.login;

import android.app.Application;

import app.callback2.DispatchListener;
import app.subtitle.MenuItem2;
import com.chat.base.entity.PopupMenuItem;

import events.EventBus;
import v4.AppInfoHolder;

/** The login module's part of the start: what a finished login runs (the "login_menus" endpoints). */
public final class LoginModule {
    private LoginModule() {
    }

    /**
     * After a login the login screens run every "login_menus" action: this one sets the UI kit up
     * for the user and opens the main tabs (DispatchListener's login callback, on the Application).
     */
    public static void init(Application application) {
        EventBus.instance.registerEndpoint("login_open_tabs", "login_menus", 0,
                app -> new MenuItem2("", new DispatchListener(app, 0)));
        // The PC-login banner of the conversation list opens the PC login screen with its activity.
        EventBus.instance.registerEndpointDefault("show_pc_login_view",
                activity -> new app.callback3.CallbackDispatcher(5).invoke(activity));
        // The server-ID screen's language icon opens the language screen (ActionHandler's other kind).
        EventBus.instance.registerEndpointDefault("show_language_view", new app.ui3.ActionHandler(11)::invoke_2);
        // The main tabs' "+" menu ("tab_menus") offers the web login screen.
        EventBus.instance.registerEndpoint("web_login", "tab_menus", 0, arg -> new PopupMenuItem(R.string.web_login_menu,
                R.mipmap.ic_web_login, () -> new app.callback3.CallbackDispatcher(6).invoke(AppInfoHolder.instance.getContext())));
    }
}
