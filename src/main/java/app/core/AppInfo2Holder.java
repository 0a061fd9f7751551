package app.core;

import android.app.Application;

/** Second access point to the running Application. */
public final class AppInfo2Holder {
    public static final AppInfo2Holder instance = new AppInfo2Holder();

    public Application getApp() {
        return AppInfoHolder.instance.getApp();
    }
}
