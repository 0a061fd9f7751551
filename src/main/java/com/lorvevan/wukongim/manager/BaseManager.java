package com.lorvevan.wukongim.manager;

import android.os.Handler;
import android.os.Looper;

/** Base of the SDK managers: runs listener calls on the main thread (from another thread, posted as app.callback.DispatchRunnable kind 24). */
public class BaseManager {
    private static Handler mainHandler;

    /** Work that must run on the main thread. */
    public interface ICheckThreadBack {
        void onMainThread();
    }

    protected static void runOnMainThread(ICheckThreadBack back) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            back.onMainThread();
            return;
        }
        synchronized (BaseManager.class) {
            if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(new app.callback.DispatchRunnable(back, 24));
    }
}
