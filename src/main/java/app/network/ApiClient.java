package app.network;

import events.EventBus;

/** The app's HTTP API address. */
public final class ApiClient {
    public static final ApiClient instance = new ApiClient();

    /** Posts url under event; the "initBaseUrl" endpoint points the HTTP services at it. */
    public void setBaseUrl(String url, String event) {
        EventBus.instance.post(url, event);
    }
}
