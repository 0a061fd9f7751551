package com.lorvevan.wukongim.message.timer;

import com.lorvevan.wukongim.message.WKConnection;

/** Checks the IM connection; connected holds what the last check saw (reconnecting is WKConnection's own work). */
public class NetworkChecker {
    public volatile boolean connected;

    public static void a(NetworkChecker checker) {
        checker.connected = WKConnection.getInstance().isConnected();
    }
}
