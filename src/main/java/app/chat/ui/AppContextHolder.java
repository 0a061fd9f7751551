package app.chat.ui;

import android.content.Context;
import app.core.AppInfoHolder;

/** Gives the chat UI the application context. */
public final class AppContextHolder {
    public static final AppContextHolder instance = new AppContextHolder();

    public Context getContext() {
        return AppInfoHolder.instance.getContext();
    }
}
