/*
 * Gives animation code the application context by reading it from app.core.AppInfoHolder's shared
 * instance.
 */
package app.animation;

import android.content.Context;

/** Application context access. */
public final class AppInfoHolder {
    public static final AppInfoHolder instance = new AppInfoHolder();

    public Context getContext() {
        return app.core.AppInfoHolder.instance.getContext();
    }
}
