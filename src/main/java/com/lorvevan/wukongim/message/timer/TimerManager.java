package com.lorvevan.wukongim.message.timer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Repeating tasks of the SDK, kept by name: adding a name again replaces its schedule. */
public final class TimerManager {
    private static final TimerManager INSTANCE = new TimerManager();
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "wk-timer");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, ScheduledFuture<?>> tasks = new ConcurrentHashMap<>();

    public static TimerManager getInstance() {
        return INSTANCE;
    }

    /** Runs task after delay ms, then every period ms, until removed. */
    public synchronized void addTask(String name, Runnable task, long delay, long period) {
        removeTask(name);
        tasks.put(name, executor.scheduleAtFixedRate(() -> {
            try {
                task.run();
            } catch (RuntimeException ignored) {
                // one failed run must not end the schedule
            }
        }, delay, period, TimeUnit.MILLISECONDS));
    }

    public synchronized void removeTask(String name) {
        ScheduledFuture<?> old = tasks.remove(name);
        if (old != null) old.cancel(false);
    }
}
