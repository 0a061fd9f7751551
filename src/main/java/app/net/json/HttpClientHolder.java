/*
 * Lazily builds one OkHttpClient per holder with a disk cache, 30-second timeouts and the app's
 * interceptors. It also keeps the language header on those requests in step with the saved
 * setting. languageInterceptor is the same instance added to the client, so updateLanguage changes
 * its header map without rebuilding the client.
 */
package app.net.json;

import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import language.LanguageUtil;
import com.chat.base.config.AppConfig2;
import network.interceptor.ApiHeaderInterceptor;
import network.interceptor.PassThroughInterceptor;
import network.interceptor.RequestLogInterceptor;
import v4.AppInfoHolder;

public final class HttpClientHolder {
    public volatile OkHttpClient client;
    public final ApiHeaderInterceptor languageInterceptor = new ApiHeaderInterceptor();
    public final CacheInterceptor cacheInterceptor = new CacheInterceptor();
    
    public final OkHttpClient getHttpClient() {
        // Double-checked locking. client is volatile, so a non-null read sees a fully built
        // client, and the second check inside the lock stops two threads from each building one.
        if (client == null) {// 双重校验锁定
            synchronized (HttpClientHolder.class) {
                // OkHttpClient创建
                Cache cache = new Cache(new File(AppInfoHolder.instance.getContext().getCacheDir(), "HttpCache"), 100 * 1024 * 1024);
                if (client == null) {
                    // cacheInterceptor is added both as an application and as a network
                    // interceptor, so it sees each call before the cache and each request that
                    // reaches the network.
                    client = new OkHttpClient.Builder()
                            .cache(cache)// 缓存
                            .connectTimeout(30, TimeUnit.SECONDS)// 连接超时时间
                            .readTimeout(30, TimeUnit.SECONDS)// 读取超时时间
                            .writeTimeout(30, TimeUnit.SECONDS)// 写入超时时间
                            .connectionPool(new ConnectionPool(5, 5, TimeUnit.SECONDS))// 连接池
                            .addInterceptor(cacheInterceptor)
                            .addInterceptor(languageInterceptor)// 添加语言请求头
                            .addNetworkInterceptor(cacheInterceptor)
                            .addInterceptor(new RequestLogInterceptor())
                            .addInterceptor(new PassThroughInterceptor())
                            .build();
                }
            }
        }
        return client;
    }


    public final void updateLanguage() {
        ApiHeaderInterceptor interceptor = languageInterceptor;
        SharedPreferences preferences = AppConfig2.getInstance().preferences;
        int languageType = 0;
        int savedType = preferences.getInt("save_language", 0);
        // A saved 0 means follow the system: cn if the system is Chinese, else en. 2 gives cn. 3
        // and any other nonzero value give en; e.g. a saved 5 is logged, kept as language 5 and
        // sent as lang=en.
        if (savedType == 2) {
            languageType = 2;
        } else if (savedType == 3) {
            languageType = 3;
        } else if (savedType != 0) {
            Log.e("MultiLanguageUtil", "getLanguageType" + savedType);
            languageType = savedType;
        }
        interceptor.language = languageType;
        interceptor.headers.put("lang", (languageType == 0 ? LanguageUtil.isSystemChinese() : languageType == 2) ? "cn" : "en");
    }
}
