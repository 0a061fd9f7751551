package chatpanel;

import com.chat.uikit.chat.ChatActivity;

/** Controls the bottom panel (emoji/more) of a chat screen. */
public class ChatPanelController {
    public final ChatActivity activity;
    public Object panel;

    public ChatPanelController(ChatActivity activity) {
        this.activity = activity;
    }
}
