package com.chat.base.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.chat.base.entity.RTCModule;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.entity.UserLimitInfo;
import com.chat.base.entity.WKAPPConfig;
import com.chat.base.racing.models.BootInfo;

import java.io.File;
import java.util.UUID;

/** Account and server settings kept in SharedPreferences; objects are stored as fastjson text. */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();
    static Context context;
    private static SharedPreferences prefs;
    /** Base URL of the API server. */
    public static String apiBaseUrl = "";
    /** Same as apiBaseUrl, ending with "/". */
    public static String baseUrl = "";

    /** URL of the discovery page (from the app config's web_url once known). */
    public String findUrl = "";
    /** Company code from the server's app config. */
    public String defaultCompanyCode = "";

    private AppConfig() {}

    /** Binds the settings to the application's preferences; called from TSApplication.onCreate. */
    /** The application context given to init, null before. */
    public static Context getContext() {
        return context;
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        prefs = context.getSharedPreferences("wk_app_config", Context.MODE_PRIVATE);
        AppPaths.init(context);
        String api = getString("api_base_url");
        if (!TextUtils.isEmpty(api)) setApiBaseUrl(api);
        WKAPPConfig config = getAppConfig();
        INSTANCE.defaultCompanyCode = config.defaultCompanyCode == null ? "" : config.defaultCompanyCode;
        INSTANCE.findUrl = config.web_url == null ? "" : config.web_url;
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    static String getString(String key) {
        return prefs == null ? "" : prefs.getString(key, "");
    }

    static void putString(String key, String value) {
        if (prefs != null) prefs.edit().putString(key, value == null ? "" : value).apply();
    }

    static <T> T read(String key, Class<T> cls) {
        String json = getString(key);
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, cls);
    }

    static void write(String key, Object value) {
        putString(key, value == null ? "" : JSON.toJSONString(value));
    }

    public static void setApiBaseUrl(String url) {
        apiBaseUrl = url == null ? "" : url;
        baseUrl = apiBaseUrl.isEmpty() || apiBaseUrl.endsWith("/") ? apiBaseUrl : apiBaseUrl + "/";
        putString("api_base_url", apiBaseUrl);
    }

    public static void setApiUrl(String url) {
        setApiBaseUrl(url);
    }

    /** Turns a relative path from the server into a full URL on the API server. */
    public static String resolveUrl(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http")) return url;
        return baseUrl + (url.startsWith("/") ? url.substring(1) : url);
    }

    /** The logged-in user, or an empty entity when nobody is logged in. */
    public static UserInfoEntity getUserInfo() {
        UserInfoEntity info = read("user_info", UserInfoEntity.class);
        return info == null ? new UserInfoEntity() : info;
    }

    public static void setUserInfo(UserInfoEntity info) {
        write("user_info", info);
    }

    public static UserInfoEntity currentUser() {
        return getUserInfo();
    }

    public static String getToken() {
        return getString("token");
    }

    /** Saves the token; the API requests carry it from now on (the header interceptor's token). */
    public static void setToken(String token) {
        putString("token", token);
        java.util.Map<String, String> headers = app.net.json.TrustAllManager.httpClientHolder.languageInterceptor.headers;
        if (token == null) {
            headers.remove("token");
        } else {
            headers.put("token", token);
        }
    }

    public static void setImToken(String token) {
        putString("im_token", token);
    }

    public static String getImToken() {
        return getString("im_token");
    }

    public static String getUid() {
        String uid = getString("uid");
        return TextUtils.isEmpty(uid) ? nonNull(getUserInfo().uid) : uid;
    }

    public static void setUid(String uid) {
        putString("uid", uid);
    }

    public static String getUserId() {
        return getUid();
    }

    public static String getLoginUid() {
        return getUid();
    }

    /** Short form of getUid(). */
    public static String p() {
        return getUid();
    }

    public static void setUserName(String name) {
        putString("user_name", name);
    }

    /** Forgets the server: its boot info, API address and app config (the server-ID screen asks again). */
    public static void clear() {
        if (prefs != null) prefs.edit().remove("boot_info").remove("api_base_url").remove("app_config").apply();
        setApiBaseUrl("");
        INSTANCE.defaultCompanyCode = "";
        INSTANCE.findUrl = "";
    }

    public static BootInfo getBootInfo() {
        return read("boot_info", BootInfo.class);
    }

    public static void saveBootInfo(BootInfo info) {
        write("boot_info", info);
    }

    /** The server's app config, or an empty one before it is fetched. */
    public static WKAPPConfig getAppConfig() {
        WKAPPConfig config = read("app_config", WKAPPConfig.class);
        return config == null ? new WKAPPConfig() : config;
    }

    public static void saveAppConfig(WKAPPConfig config) {
        write("app_config", config);
        if (config != null) {
            INSTANCE.defaultCompanyCode = nonNull(config.defaultCompanyCode);
            INSTANCE.findUrl = nonNull(config.web_url);
        }
    }

    public static WKAPPConfig getConfig() {
        return getAppConfig();
    }

    /** The user's limits, or an empty record before they are fetched. */
    public static UserLimitInfo getUserLimitInfo() {
        UserLimitInfo info = read("user_limit_info", UserLimitInfo.class);
        return info == null ? new UserLimitInfo() : info;
    }

    public static void saveUserLimitInfo(UserLimitInfo info) {
        write("user_limit_info", info);
    }

    /** Short form of getUserLimitInfo(). */
    public static UserLimitInfo r() {
        return getUserLimitInfo();
    }

    public static void setRtcModule(RTCModule module) {
        write("rtc_module", module);
    }

    /** The RTC credentials from user/jgtoken, or null before they came. */
    public static RTCModule getRtcModule() {
        return read("rtc_module", RTCModule.class);
    }

    public static void setAlbumId(int id) {
        if (prefs != null) prefs.edit().putInt("album_id", id).apply();
    }

    public static String getSignDate() {
        return getString(getUid() + "_sign_date");
    }

    public static void setSignDate(String date) {
        putString(getUid() + "_sign_date", date);
    }

    /** Android id of this device, or a random id generated once and kept. */
    public static String getDeviceId() {
        String id = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? getDeviceUuid() : id;
    }

    /** A random UUID made on first use and kept for this installation. */
    public static String getDeviceUuid() {
        String uuid = getString("device_uuid");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString().replace("-", "");
            putString("device_uuid", uuid);
        }
        return uuid;
    }

    /** Username for phone-free registration: the company code plus a device-unique suffix. */
    public static String buildUsername(String companyCode) {
        return nonNull(companyCode) + getDeviceUuid().substring(0, 12);
    }

    public static String getAvatarUrl(String uid) {
        return baseUrl + "users/" + uid + "/avatar";
    }

    public static String getAvatarUrl(String channelId, int channelType) {
        return channelType == 1 ? getAvatarUrl(channelId) : baseUrl + "groups/" + channelId + "/avatar";
    }

    /** Folder for the logged-in user's files under the app's external files dir. */
    public static String getUserFolder() {
        File root = context == null ? Environment.getExternalStorageDirectory()
                : context.getExternalFilesDir(null);
        if (root == null) root = context.getFilesDir();
        File dir = new File(root, getUid());
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }

    static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
