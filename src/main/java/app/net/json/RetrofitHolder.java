/*
 * Lazily builds one Retrofit on the shared HTTP client, first repairing the base URL from boot
 * info when the stored one is unusable.
 */
package app.net.json;

import android.text.TextUtils;

import com.chat.base.config.AppConfig;
import com.chat.base.racing.models.BootInfo;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public final class RetrofitHolder {
    public volatile Retrofit retrofit;

    public final Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (RetrofitHolder.class) {
                // Another thread may have built it while this one waited for the lock.
                if (retrofit != null) {
                    return retrofit;
                }
                // Empty, relative "/v1..." or non-http URLs are replaced by the boot info API URL,
                // or by an empty string when there is no boot info. Retrofit's builder rejects a
                // base URL that is not a valid http(s) URL.
                if (TextUtils.isEmpty(AppConfig.apiBaseUrl) || AppConfig.apiBaseUrl.startsWith("/v1") || !AppConfig.apiBaseUrl.startsWith("http")) {
                    BootInfo bootInfo = AppConfig.getBootInfo();
                    String apiUrl = bootInfo == null ? "" : bootInfo.getApiUrl();
                    AppConfig.setApiBaseUrl(apiUrl);
                }
                retrofit = new Retrofit.Builder()
                        .baseUrl(AppConfig.apiBaseUrl)
                        .client(TrustAllManager.httpClientHolder.getHttpClient())
                        .addConverterFactory(new JsonConverterFactory())
                        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                        .build();
            }
        }
        return retrofit;
    }
}
