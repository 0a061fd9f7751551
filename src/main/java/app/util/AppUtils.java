package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.chat.base.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

/** Where the app finds its server-ID lookup and its emoji font. */
public final class AppUtils {
    /** Settings key of the lookup URL templates, one a line, each with %s for the server ID. */
    public static final String OSS_URLS_KEY = "oss_url_templates";

    private AppUtils() {
    }

    /** The lookup URL templates of the settings; empty when none is set. */
    public static List<String> resolveOssUrls() {
        List<String> urls = new ArrayList<>();
        Context context = AppConfig.getContext();
        if (context == null) {
            return urls;
        }
        SharedPreferences prefs = context.getSharedPreferences("wk_app_config", Context.MODE_PRIVATE);
        for (String line : prefs.getString(OSS_URLS_KEY, "").split("\n")) {
            if (!TextUtils.isEmpty(line.trim())) {
                urls.add(line.trim());
            }
        }
        return urls;
    }

    /** The emoji font config, or null when no font provider is installed on the device. */
    public static androidx.emoji2.text.h_2 createEmojiConfig(Context context) {
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        if (context == null || context.getPackageManager().queryIntentContentProviders(intent, 0).isEmpty()) {
            return null;
        }
        return new androidx.emoji2.text.h_2(context);
    }
}
