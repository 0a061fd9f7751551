// Stand-in for the chat UI kit's message row (obfuscated, not served here).
package m5;

import com.lorvevan.wukongim.entity.WKMsg;

/**
 * A chat row: its message and whether its voice clip is playing. It is the row the chat
 * providers draw (chat.ui.item.ChatMessageItem: wkMsg, the same message as message).
 */
public class ChatMessageItem extends chat.ui.item.ChatMessageItem {
    public WKMsg message;
    /** The messages shown before and after this row (for the bubble shape). */
    public WKMsg previousMsg, nextMsg;
    /** Whether the row takes clicks and long presses. */
    public boolean enableEvents = true;
    /** The row's holder of its sheet actions (search a user from the text), when it has one. */
    public app.work.TaggedHolder taggedHolder;
    public boolean playing;

    public ChatMessageItem(WKMsg message) { super(message); this.message = message; }
}
