/*
 * Immutable holder that pairs a message content with the channel it goes to. The constructor takes
 * the content first, then the channel.
 */
package app.callback3;

import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;

public final class ChannelContentPair {
    public final WKChannel channel;
    public final WKMessageContent content;

    public ChannelContentPair(WKMessageContent wKMessageContent, WKChannel wKChannel) {
        this.channel = wKChannel;
        this.content = wKMessageContent;
    }
}
