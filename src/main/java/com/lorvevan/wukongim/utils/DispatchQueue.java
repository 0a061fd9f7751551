package com.lorvevan.wukongim.utils;

import android.os.Handler;
import android.os.HandlerThread;

/** A background thread with its own queue of runnables. */
public class DispatchQueue {
    private final HandlerThread thread;
    private final Handler handler;

    public DispatchQueue(String name) {
        thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void postRunnable(Runnable runnable) {
        handler.post(runnable);
    }

    /** Stops the thread once the queued runnables have run. */
    public void recycle() {
        thread.quitSafely();
    }
}
