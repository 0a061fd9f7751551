package app.chat.ui2;

import com.chat.uikit.chat.ChatActivity;

import utils.DialogClickListener;

/**
 * The chat screen's answer to its voice-call button and its clear-pinned dialog
 * (ChatClickListener kinds 6 and 0): granted microphone places the voice call; the dialog's
 * sure clears the pinned messages shown.
 */
public final class ChatActivityCallback implements Runnable, DialogClickListener {
    public final ChatActivity activity;

    public ChatActivityCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startCall("audio");
    }

    @Override
    public void onClick(int which) {
        if (which != 1) return;
        activity.pinnedMessages.clear();
        activity.refreshPinnedMessages(false);
    }
}
