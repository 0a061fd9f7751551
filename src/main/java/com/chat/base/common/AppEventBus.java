package com.chat.base.common;

import android.os.Handler;
import android.os.Looper;

import app.menu.ChannelUtils;

/** App-wide helper for call and channel requests and for running tasks on the main thread. */
public final class AppEventBus {
    public static final AppEventBus instance = new AppEventBus();
    /** Same object as instance, under its short name. */
    public static final AppEventBus a = instance;

    private final CommonModel model = new CommonModel();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Tells the server the incoming call in roomId is refused; result gets the reply. */
    public void m(String roomId, ChannelUtils result) {
        model.refuseCall(roomId, result);
    }

    /** Same as m: sends the refusal of the call in roomId. */
    public void send(String roomId, ChannelUtils result) {
        m(roomId, result);
    }

    /** Refreshes the details of a channel from the server (callback may be null). */
    public void g(String channelId, byte channelType, ChannelInfoCallback callback) {
        model.getChannelInfo(channelId, channelType, callback != null ? callback
                : com.chat.base.common.ChannelInfoCallbacksKt.ChannelInfoCallback(channelId, channelType));
    }

    /** Hands the app config to the observer on the main thread. */
    public static void listener(app.login.listeners.ConfigObserver observer) {
        instance.execute(() -> observer.onConfig(com.chat.base.config.AppConfig.getAppConfig()));
    }

    /** Asks the server for the app config; the reply goes to callback's onConfigResult. */
    public static void listener(CommonCallback callback) {
        instance.model.getAppConfig(callback);
    }

    /** Runs task on the main thread. */
    public void execute(Runnable task) {
        mainHandler.post(task);
    }
}
