package com.chat.base.config;

import android.content.Context;

import java.io.File;

/** Cache folders under the app's cache dir; set up by AppConfig.init. */
public final class AppPaths {
    /** Folder of cached channel avatars, ending with "/" (empty before init). */
    public static String avatarCacheDir = "";

    static void init(Context context) {
        File dir = new File(context.getCacheDir(), "avatar");
        dir.mkdirs();
        avatarCacheDir = dir.getAbsolutePath() + "/";
    }
}
