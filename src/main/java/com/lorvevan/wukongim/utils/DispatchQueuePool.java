package com.lorvevan.wukongim.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

/** A small pool of DispatchQueues: each task goes to the least busy queue, up to maxCount queues. */
public class DispatchQueuePool {
    private final ArrayList<DispatchQueue> queues = new ArrayList<>();
    private final HashMap<DispatchQueue, Integer> busyCount = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final int maxCount;
    private int created;

    public DispatchQueuePool(int maxCount) {
        this.maxCount = maxCount;
    }

    /** Runs runnable on a queue of the pool; call on the main thread. */
    public void execute(Runnable runnable) {
        DispatchQueue queue = null;
        int least = Integer.MAX_VALUE;
        for (DispatchQueue q : queues) {
            int n = busyCount.containsKey(q) ? busyCount.get(q) : 0;
            if (n < least) { least = n; queue = q; }
        }
        if (queue == null || (least > 0 && queues.size() < maxCount)) {
            queue = new DispatchQueue("DispatchQueuePool" + (created++));
            queues.add(queue);
        }
        busyCount.put(queue, (busyCount.containsKey(queue) ? busyCount.get(queue) : 0) + 1);
        queue.postRunnable(new app.callback.ChatFragmentRefresher(this, 8, runnable, queue));
    }

    /** Runs the task on its queue, then marks the queue one task less busy on the main thread. */
    public static void b(DispatchQueuePool pool, Runnable runnable, DispatchQueue queue) {
        runnable.run();
        pool.mainHandler.post(() -> {
            Integer n = pool.busyCount.get(queue);
            if (n != null && n > 1) pool.busyCount.put(queue, n - 1); else pool.busyCount.remove(queue);
        });
    }
}
