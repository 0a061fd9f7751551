package app.core;

import android.app.Application;
import android.content.Context;

/** Gives access to the running Application (registered at start, or found through ActivityThread). */
public final class AppInfoHolder {
    public static final AppInfoHolder instance = new AppInfoHolder();
    public Application app;

    public void init(Application application) {
        this.app = application;
    }

    public Application getApp() {
        if (app == null) app = currentApp();
        return app;
    }

    public Context getContext() {
        return getApp();
    }

    /** The process' Application via android.app.ActivityThread, or null before it exists. */
    public static Application currentApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
