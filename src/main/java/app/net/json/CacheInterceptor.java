/*
 * An OkHttp interceptor that rewrites GET requests to force the HTTP cache whenever the device has
 * no internet-capable active network. Other methods, and all requests while online, pass through
 * unchanged.
 */
package app.net.json;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import java.io.IOException;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import v4.AppInfoHolder;

/** Serves GET requests from the HTTP cache when the device is offline. */
public final class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The connectivity check runs again for every GET request, so a change of network takes
        // effect on the next call.
        if ("GET".equals(request.method()) && !isOnline()) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        return chain.proceed(request);
    }

    private static boolean isOnline() {
        Context context = AppInfoHolder.instance.getContext();
        // With no context or no connectivity service, the device counts as online and requests go
        // to the network.
        if (context == null) return true;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return true;
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // Null capabilities (no active network) count as offline.
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
