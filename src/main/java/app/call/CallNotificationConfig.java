package app.call;

import com.chat.base.R;

/** Notification channel and small icon used for incoming-call notifications. */
public final class CallNotificationConfig {
    public static String channelId = "wk_call_invite";
    public static int icon = R.mipmap.ic_launcher;

    private CallNotificationConfig() {
    }
}
