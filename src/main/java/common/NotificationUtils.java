/*
 * Creates a high-importance channel named after its id the first time that id is used, then
 * returns a builder whose tap opens the given intent and dismisses the notification.
 * showNotification posts the built notification under an id.
 */
package common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import notifications.NotificationBuilder;

/** Builds and posts message notifications. */
public final class NotificationUtils {
    private NotificationUtils() {}

    public static NotificationBuilder buildNotification(Context context, String channelId, String title, String content, Intent intent) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is created only when it is missing, so an existing channel with that id
        // keeps its current settings.
        if (nm.getNotificationChannel(channelId) == null) {
            nm.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH));
        }
        // Every call uses request code 0 with FLAG_UPDATE_CURRENT, so a later notification with an
        // equal intent replaces the extras of earlier ones. FLAG_IMMUTABLE states the mutability
        // that newer Android versions require.
        PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationBuilder(context, channelId).setContentTitle(title).setContentText(content).setContentIntent(pi).setAutoCancel(true);
    }

    public static void showNotification(Context context, int id, Notification notification) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting again with the same id replaces the notification already shown under that id.
        nm.notify(id, notification);
    }
}
