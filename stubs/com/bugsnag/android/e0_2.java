// Stand-in for Bugsnag's ConnectivityApi24 (not served here): connectivity from ConnectivityManager.
package com.bugsnag.android;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/** Reads and watches the active network through the ConnectivityManager. */
public class e0_2 implements y_2 {
    private final ConnectivityManager manager;
    private final p_2 callback;
    private boolean registered;

    public e0_2(ConnectivityManager manager, p_2 callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void c() {
        if (registered) return;
        registered = true;
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override public void onAvailable(Network network) { if (callback != null) callback.a(true, f()); }
            @Override public void onLost(Network network) { if (callback != null) callback.a(false, "none"); }
        });
    }

    @Override
    public boolean e() {
        return manager.getActiveNetwork() != null;
    }

    @Override
    public String f() {
        Network n = manager.getActiveNetwork();
        NetworkCapabilities caps = n == null ? null : manager.getNetworkCapabilities(n);
        if (caps == null) return "none";
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return "wifi";
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return "ethernet";
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return "cellular";
        return "unknown";
    }
}
