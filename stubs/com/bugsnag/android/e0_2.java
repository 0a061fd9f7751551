// Stand-in for Bugsnag (not served here): connectivity read from the system ConnectivityManager.
package com.bugsnag.android;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/** Connectivity backed by ConnectivityManager; c registers a callback that forwards changes. */
public class e0_2 implements y_2 {
    private final ConnectivityManager manager;
    private final p_2 callback;

    public e0_2(ConnectivityManager manager, p_2 callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void c() {
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                if (callback != null) callback.a(true, f());
            }

            @Override
            public void onLost(Network network) {
                if (callback != null) callback.a(false, f());
            }
        });
    }

    @Override
    public boolean e() {
        return manager.getActiveNetwork() != null;
    }

    @Override
    public String f() {
        Network network = manager.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : manager.getNetworkCapabilities(network);
        if (caps == null) return "none";
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return "wifi";
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return "ethernet";
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return "cellular";
        return "unknown";
    }
}
