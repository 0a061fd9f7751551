package app;

import android.content.Context;

/** Application context access for model classes; null before the app exists. */
public final class AppInfoHolder {
    public static final AppInfoHolder INSTANCE = new AppInfoHolder();
    public static final AppInfoHolder instance = INSTANCE;

    public Context getContext() {
        return app.core.AppInfoHolder.instance.getContext();
    }
}
