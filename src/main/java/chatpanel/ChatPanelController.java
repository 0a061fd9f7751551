package chatpanel;

import com.chat.uikit.chat.ChatActivity;

/** Controls the bottom panel (emoji/more) of a chat screen. */
public class ChatPanelController {
    public final ChatActivity activity;
    /** The panel-switch dispatcher whose panel layout is hidden after the panel animation. */
    public app.login.EventDispatcher panel;

    public ChatPanelController(ChatActivity activity) {
        this.activity = activity;
    }
}
