package app.net.json;

/** Holds the shared OkHttp client holder of the API; reset() drops the built client and Retrofit so the next call uses new settings. */
public final class TrustAllManager {
    public static final TrustAllManager INSTANCE = new TrustAllManager();
    public static final HttpClientHolder httpClientHolder = new HttpClientHolder();

    private TrustAllManager() {}

    /** Forgets the built client and Retrofit (e.g. after the server changes). */
    public void reset() {
        synchronized (HttpClientHolder.class) { httpClientHolder.client = null; }
        SslHelper.retrofitHolder.retrofit = null;
    }
}
