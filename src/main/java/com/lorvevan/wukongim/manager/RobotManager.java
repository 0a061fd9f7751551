package com.lorvevan.wukongim.manager;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Robots: tells registered listeners when robot menus were synced. */
public class RobotManager extends BaseManager {
    private static final RobotManager INSTANCE = new RobotManager();
    private final Map<String, Runnable> refreshListeners = new ConcurrentHashMap<>();

    public static RobotManager getInstance() {
        return INSTANCE;
    }

    public void addOnRefreshRobotMenu(String key, Runnable listener) {
        if (key != null && listener != null) refreshListeners.put(key, listener);
    }

    public void removeRefreshRobotMenu(String key) {
        if (key != null) refreshListeners.remove(key);
    }

    /** Called after robot data changed; notifies listeners on the main thread. */
    public void refreshRobots() {
        runOnMainThread(() -> a(this));
    }

    /** Main-thread step: runs every refresh listener. */
    public static void a(RobotManager manager) {
        if (manager == null) return;
        for (Runnable r : new ArrayList<>(manager.refreshListeners.values())) r.run();
    }
}
