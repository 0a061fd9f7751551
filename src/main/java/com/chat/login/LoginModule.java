package com.chat.login;

import android.app.Application;

import app.callback2.DispatchListener;
import app.subtitle.MenuItem2;
import events.EventBus;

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
    }
}
