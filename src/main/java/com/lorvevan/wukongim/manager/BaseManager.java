package com.lorvevan.wukongim.manager;

import android.os.Handler;
import android.os.Looper;

/** Base of the SDK managers: runs listener calls on the main thread. */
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
        mainHandler.post(back::onMainThread);
    }
}
