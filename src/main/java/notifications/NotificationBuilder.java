/*
 * Setters record content in fields and return this for chaining. build turns the fields into a
 * platform Notification.Builder, using the channel id only on API 26 and later, and then ORs in
 * the flags gathered by setFlag. Title and text pass through limitLength before they are stored.
 */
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
    public String channelId;
    /** Template whose icon (and other raw fields) are copied into the built notification. */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    private CharSequence text;
    public PendingIntent contentIntent;
    /** Notification flags set with setFlag (16 auto-cancel, 2 ongoing). */
    public int flags;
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
        // A 6000-char text becomes its first 5120 chars; null stays null.
        return cs.length() > MAX_LENGTH ? cs.subSequence(0, MAX_LENGTH) : cs;
    }

    public NotificationBuilder setContentTitle(CharSequence t) { contentTitle = limitLength(t); return this; }

    public NotificationBuilder setContentText(CharSequence t) { text = limitLength(t); return this; }

    public NotificationBuilder setContentIntent(PendingIntent i) { contentIntent = i; return this; }

    public NotificationBuilder setStyle(TextStyle s) { style = s; return this; }

    public NotificationBuilder setLargeIcon(Bitmap b) { largeIcon = b; return this; }

    public NotificationBuilder setAutoCancel(boolean b) { autoCancel = b; return this; }

    /** Sets or clears a Notification flag. */
    public void setFlag(int flag, boolean on) {
        // Example: setFlag(16, true) then setFlag(2, true) gives 18; setFlag(16, false) then
        // leaves 2.
        flags = on ? flags | flag : flags & ~flag;
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        // Devices below API 26 have no notification channels, so the channel id is not used there.
        Notification.Builder b = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        // A zero icon in the template means none was set, so the platform chat icon is used
        // instead.
        b.setSmallIcon(notification.icon != 0 ? notification.icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(contentTitle).setContentText(text).setAutoCancel(autoCancel)
                .setWhen(System.currentTimeMillis()).setShowWhen(true);
        if (contentIntent != null) b.setContentIntent(contentIntent);
        if (largeIcon != null) b.setLargeIcon(largeIcon);
        // The style's text becomes the expanded body; its title, when set, replaces the title
        // shown in the expanded view.
        if (style != null) {
            Notification.BigTextStyle bs = new Notification.BigTextStyle().bigText(style.text);
            if (style.title != null) bs.setBigContentTitle(style.title);
            b.setStyle(bs);
        }
        Notification built = b.build();
        // Flags are ORed in after building, so setFlag can add flags but cannot clear one the
        // builder already set, such as auto-cancel from setAutoCancel(true).
        built.flags |= flags;
        return built;
    }
}
