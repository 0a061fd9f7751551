package app.chat.msg;

import android.content.Context;
import com.lorvevan.wukongim.entity.WKMsg;

/**
 * One row of the chat list: the message, the message shown right after it, and the row's extra
 * state. The same row as the one the chat providers draw (m5.ChatMessageItem: message and wkMsg
 * are this msg).
 */
public class ChatMessageItem extends m5.ChatMessageItem {
    public final Context context;
    public WKMsg msg;
    public WKMsg attachedMsg;
    public Object extra;

    public ChatMessageItem(Context context, WKMsg msg, Object extra) {
        super(msg);
        this.context = context;
        this.msg = msg;
        this.extra = extra;
    }
}
