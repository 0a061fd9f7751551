/*
 * Registers a timer task named "heartbeat" that sends a `WKPingMsg` on the `WKConnection`
 * singleton. It passes 0 and 60000 as the timing arguments.
 */
package com.lorvevan.wukongim.message.timer;

import com.lorvevan.wukongim.message.WKConnection;
import com.lorvevan.wukongim.protocol.WKPingMsg;

import java.util.concurrent.locks.ReentrantLock;

public class HeartbeatManager {
    private final ReentrantLock heartbeatLock = new ReentrantLock();

    public void startHeartbeat() {
        TimerManager.getInstance().addTask("heartbeat", () -> {
            // The lock stops two runs from this manager sending at once, and unlocking in
            // `finally` releases it even when the send throws.
            heartbeatLock.lock();
            try {
                WKConnection.getInstance().sendMessage(new WKPingMsg());
            } finally {
                heartbeatLock.unlock();
            }
        }, 0, 60000);
    }
}
