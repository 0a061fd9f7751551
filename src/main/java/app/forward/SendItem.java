package app.forward;

import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;

/** One message content to forward and the channel it goes to. */
public class SendItem {
    public final WKMessageContent content;
    public final WKChannel channel;

    public SendItem(WKMessageContent content, WKChannel channel) {
        this.content = content;
        this.channel = channel;
    }
}
