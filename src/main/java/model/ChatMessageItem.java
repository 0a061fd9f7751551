package model;

import com.lorvevan.wukongim.entity.WKMsg;

/** A row of the chat list holding its message; update swaps in a newer copy. */
public class ChatMessageItem {
    public WKMsg message;

    public ChatMessageItem(WKMsg message) {
        this.message = message;
    }

    /** Replaces the row's message (context is the showing screen). */
    public void update(Object context, WKMsg newMessage) {
        this.message = newMessage;
    }
}
