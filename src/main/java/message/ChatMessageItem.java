package message;

import com.lorvevan.wukongim.entity.WKMsg;

/** One row of the chat message list, wrapping its message. */
public class ChatMessageItem {
    public WKMsg msg;

    public ChatMessageItem(WKMsg msg) {
        this.msg = msg;
    }
}
