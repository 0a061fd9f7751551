package entity;

import android.content.Context;
import com.lorvevan.wukongim.entity.WKMsg;

/**
 * A row of the chat screen's list as the history loader builds it (message, neighbours, pinned,
 * whether its actions show, whether it is highlighted); the row every chat adapter and provider
 * takes.
 */
public class ChatMessageItem extends app.chat.msg.ChatMessageItem {
    public int isPinned;
    public boolean showActions = true;
    public boolean highlighted;
    /** The screen's row style it was built with. */
    public int style;

    public ChatMessageItem(Context context, WKMsg msg, Object extra) {
        super(context, msg, extra);
    }
}
