package chat;

import com.chat.uikit.chat.ChatActivity;

/** Holds the chat screen whose settings a switch changes. */
public class ChatSettingsHolder {
    public final ChatActivity activity;

    public ChatSettingsHolder(ChatActivity activity) {
        this.activity = activity;
    }
}
