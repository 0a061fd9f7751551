// Stand-in for the chat UI kit's message row (obfuscated, not served here).
package m5;

import com.lorvevan.wukongim.entity.WKMsg;

/** A chat row: its message and whether its voice clip is playing. */
public class ChatMessageItem {
    public WKMsg message;
    public boolean playing;

    public ChatMessageItem(WKMsg message) { this.message = message; }
}
