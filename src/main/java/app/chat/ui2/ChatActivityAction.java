package app.chat.ui2;

import android.view.View;

import com.chat.uikit.chat.ChatActivity;

/**
 * Follow-ups of the chat screen's buttons (ChatClickListener): kind 16, the channel's unread
 * count was cleared (the unread jump hides); kind 19, the bottom action's request: the newest
 * messages are loaded again and the action view is enabled again.
 */
public final class ChatActivityAction implements Runnable {
    public final ChatActivity activity;
    public final int kind;

    public ChatActivityAction(ChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> {
            if (kind == 16) {
                activity.unreadCount = 0;
                activity.binding.chatHelperLayout.unreadBtnLayout.setVisibility(View.GONE);
            } else {
                activity.loadMessages(0, false, 0L, true);
                activity.binding.bottomLayout.actionView.setEnabled(true);
            }
        });
    }
}
