package app.chat.msg;

import android.content.Context;
import com.lorvevan.wukongim.entity.WKMsg;

/** One row of the chat list: the message, the message shown right after it, and the row's extra state. */
public class ChatMessageItem {
    public final Context context;
    public WKMsg msg;
    public WKMsg attachedMsg;
    public Object extra;

    public ChatMessageItem(Context context, WKMsg msg, Object extra) {
        this.context = context;
        this.msg = msg;
        this.extra = extra;
    }
}
