/*
 * Builds notifications through a Builder holding title, text, channel and an optional tap intent,
 * with the small icon read from its template Notification q, and posts them with show. Callers set
 * q.icon, build with a(), then pass the result to show, which creates the channel first when it
 * does not exist.
 */
package app.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/** Builds and posts simple notifications on a channel. */
public final class NotificationUtils {
    private NotificationUtils() {}

    public static Builder createBuilder(Context ctx, String channelId, String title, String content, Intent intent) {
        return new Builder(ctx, channelId, title, content, intent);
    }

    /** Posts notification under id, creating its channel first when missing. */
    public static void show(Context ctx, int id, Notification notification) {
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = notification.getChannelId();
        // Only a missing channel is created, named by its ID with high importance; an existing
        // channel keeps whatever settings it already has.
        if (channelId != null && nm.getNotificationChannel(channelId) == null) {
            nm.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH));
        }
        nm.notify(id, notification);
    }

    /** Notification under construction; q holds template values such as the small icon, a() builds it. */
    public static final class Builder {
        public final Notification q = new Notification();
        private final Context ctx;
        private final String channelId, title, content;
        private final Intent intent;

        Builder(Context ctx, String channelId, String title, String content, Intent intent) {
            this.ctx = ctx;
            this.channelId = channelId;
            this.title = title;
            this.content = content;
            this.intent = intent;
        }

        public Notification a() {
            Notification.Builder b = new Notification.Builder(ctx, channelId)
                    .setSmallIcon(q.icon).setContentTitle(title).setContentText(content).setAutoCancel(true);
            if (intent != null) {
                // Request code 0 with FLAG_UPDATE_CURRENT means intents that differ only in extras
                // map to the same PendingIntent, and the newest extras replace older ones;
                // FLAG_IMMUTABLE is required when targeting Android 12 and up.
                b.setContentIntent(PendingIntent.getActivity(ctx, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
            return b.build();
        }
    }
}
