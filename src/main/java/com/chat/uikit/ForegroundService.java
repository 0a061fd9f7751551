/*
 * Runs a keep-alive service that stays in the foreground with a low-importance notification, ticks
 * a KeepAliveSubscriber every 300 seconds on the main thread and runs a KeepAliveThread worker.
 * onCreate builds the channel, the notification and the timer, and onStartCommand starts the
 * worker once, guarded by the started flag. onDestroy disposes the timer, interrupts the worker
 * and clears the flags, so a later start begins afresh.
 */
package com.chat.uikit;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import keepalive.KeepAliveThread;

import app.chat.ui.KeepAliveSubscriber;
import app.chat.ui.LocalBinder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import notifications.NotificationBuilder;

public class ForegroundService extends Service {


    /**
     * Set to false in onDestroy; because the field is public, other code can read it to tell
     * whether the service has been destroyed.
     */
    public boolean running = true;
    /**
     * True from the first onStartCommand until onDestroy; it keeps repeated start commands from
     * creating more than one worker.
     */
    public boolean started = false;

    public KeepAliveThread workerThread;

    private Disposable intervalDisposable;


    /**
     * Static so it can be assigned before the system creates the service; onCreate copies it into
     * the notification's small icon.
     */
    public static int notificationIcon;



    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new LocalBinder instance.
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (started) {
            return;
        }
        int smallIcon = notificationIcon;

        NotificationBuilder builder = new NotificationBuilder(this,"wk_push");

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String notificationChannelId = "KeepAliveService";
        // IMPORTANCE_LOW keeps the persistent notification quiet, and the channel id doubles as
        // the channel name.
        NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId, notificationChannelId, NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setDescription(this.getString(com.chat.uikit.R.string.foreground_service_channel_description));
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
        builder.channelId = notificationChannelId;


        // The tap intent names an action and is limited to this app's own package, so it resolves
        // only to an activity of this app.
        Intent intent = new Intent();
        String pkgName = this.getPackageName();
        intent.setAction("com.xbd.wk.MainActivity");
        intent.setPackage(pkgName);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        builder.contentIntent = pendingIntent;
        builder.notification.icon = smallIcon;
        builder.contentTitle = NotificationBuilder.limitLength(this.getString(com.chat.uikit.R.string.receive_message_ing));
        builder.setFlag(16, true);
        builder.setFlag(2, true);
        Notification notification = builder.build();
        try {
            // If the system refuses foreground mode, the exception is swallowed, so the timer
            // below is still set up and the service keeps running as an ordinary started service.
            startForeground(10000, notification);
        } catch (Exception ignored) {

        }

        KeepAliveSubscriber subscription = new KeepAliveSubscriber();
        // The first tick comes after 300 seconds, then one every 300 seconds. The subscription is
        // disposed in onDestroy.
        Observable.interval(300, 300, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> intervalDisposable = d)
                .subscribe(subscription);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.running = false;
        if (intervalDisposable != null) {
            intervalDisposable.dispose();
            intervalDisposable = null;
        }
        if (workerThread != null) {
            // Interrupting only signals the worker; whether it stops depends on KeepAliveThread
            // honouring the interrupt.
            workerThread.interrupt();
        }
        // Cleared last, so that an onStartCommand after the service is recreated starts a fresh
        // worker.
        this.started = false;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!this.started) {
            this.started = true;
            this.workerThread = new KeepAliveThread(this,1);
            this.workerThread.start();
        }


        // START_STICKY asks the system to recreate the service after it is killed and to call
        // onStartCommand again, possibly with a null intent.
        return START_STICKY;
    }
}
