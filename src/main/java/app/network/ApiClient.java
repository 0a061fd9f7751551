package app.network;

import app.net.json.SslHelper;
import com.chat.base.config.AppConfig;
import events.EventBus;

/** The app's HTTP API address. */
public final class ApiClient {
    public static final ApiClient instance = new ApiClient();

    /** Points the HTTP services at url (the next service is built on it) and posts url under event. */
    public void setBaseUrl(String url, String event) {
        AppConfig.setApiBaseUrl(url);
        SslHelper.retrofitHolder.retrofit = null;
        EventBus.instance.post(url, event);
    }
}
