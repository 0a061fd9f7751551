// Stand-in for an obfuscated HTTP helper library (not served here): runs a signed GET and fills the response.
package b3;

import a3.ApiResponse;
import a3.HostEntry;
import a3.ResponseStats;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Performs the HTTP request for a URL and records code, message and cost into the response. */
public class ErrorCallback {
    private static volatile ErrorCallback instance;
    private static final OkHttpClient client = new OkHttpClient();

    public static ErrorCallback getInstance() {
        if (instance == null) synchronized (ErrorCallback.class) { if (instance == null) instance = new ErrorCallback(); }
        return instance;
    }

    /** GETs url with the ts and signature headers; network failures leave code 0 and the error message. */
    public static void request(String url, String host, String ts, String signature, HostEntry entry, ApiResponse resp, ResponseStats stats) {
        long start = System.currentTimeMillis();
        Request.Builder b = new Request.Builder().url(url);
        if (ts != null) b.header("ts", ts);
        if (signature != null) b.header("signature", signature);
        try (Response r = client.newCall(b.build()).execute()) {
            resp.code = r.code();
            resp.message = r.body() != null ? r.body().string() : r.message();
        } catch (Exception e) {
            resp.code = 0;
            resp.message = String.valueOf(e.getMessage());
        }
        resp.requestPath = url.startsWith(host == null ? "" : host) && host != null ? url.substring(host.length()) : url;
        resp.cost = System.currentTimeMillis() - start;
        if (stats != null) resp.stats = stats;
    }
}
