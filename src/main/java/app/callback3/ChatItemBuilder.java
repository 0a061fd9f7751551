package app.callback3;

import android.content.Context;

import com.lorvevan.wukongim.entity.WKMsg;

import entity.ChatMessageItem;

/** Builds the chat list's row of a message (SyncStateHolder.instance). */
public final class ChatItemBuilder {
    /** The row of msg for the screen context, with the screen's row style and the adapter's row option. */
    public ChatMessageItem createItem(Context context, WKMsg msg, int style, Object option) {
        ChatMessageItem item = new ChatMessageItem(context, msg, option);
        item.style = style;
        return item;
    }
}
