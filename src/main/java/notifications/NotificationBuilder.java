package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

/** Collects notification content and builds an android Notification on the given channel. */
public class NotificationBuilder {
    private static final int MAX_LENGTH = 5 * 1024;
    public final Context context;
    public final String channelId;
    /** Template whose icon (and other raw fields) are copied into the built notification. */
    public final Notification notification = new Notification();
    private CharSequence title;
    private CharSequence text;
    private PendingIntent contentIntent;
    private TextStyle style;
    private Bitmap largeIcon;
    private boolean autoCancel = true;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Cuts text longer than 5120 chars, as the platform does. */
    public static CharSequence limitLength(CharSequence cs) {
        if (cs == null) return null;
        return cs.length() > MAX_LENGTH ? cs.subSequence(0, MAX_LENGTH) : cs;
    }

    public NotificationBuilder setContentTitle(CharSequence t) { title = limitLength(t); return this; }

    public NotificationBuilder setContentText(CharSequence t) { text = limitLength(t); return this; }

    public NotificationBuilder setContentIntent(PendingIntent i) { contentIntent = i; return this; }

    public NotificationBuilder setStyle(TextStyle s) { style = s; return this; }

    public NotificationBuilder setLargeIcon(Bitmap b) { largeIcon = b; return this; }

    public NotificationBuilder setAutoCancel(boolean b) { autoCancel = b; return this; }

    @SuppressWarnings("deprecation")
    public Notification build() {
        Notification.Builder b = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        b.setSmallIcon(notification.icon != 0 ? notification.icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title).setContentText(text).setAutoCancel(autoCancel)
                .setWhen(System.currentTimeMillis()).setShowWhen(true);
        if (contentIntent != null) b.setContentIntent(contentIntent);
        if (largeIcon != null) b.setLargeIcon(largeIcon);
        if (style != null) {
            Notification.BigTextStyle bs = new Notification.BigTextStyle().bigText(style.text);
            if (style.title != null) bs.setBigContentTitle(style.title);
            b.setStyle(bs);
        }
        return b.build();
    }
}
