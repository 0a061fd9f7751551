package chat.ui.item;

import com.lorvevan.wukongim.entity.WKMsg;

/** A message row of the chat list. */
public class ChatMessageItem {
    public WKMsg wkMsg;
    public boolean hasEnvelopeLayout = true;

    public ChatMessageItem(WKMsg wkMsg) {
        this.wkMsg = wkMsg;
    }
}
