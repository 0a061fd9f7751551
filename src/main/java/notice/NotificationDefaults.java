package notice;

/** Default notification channel id and small icon for chat notifications. */
public final class NotificationDefaults {
    public static String channel = "wk_new_msg_notification";
    public static int smallIcon = android.R.drawable.stat_notify_chat;

    private NotificationDefaults() {
    }
}
