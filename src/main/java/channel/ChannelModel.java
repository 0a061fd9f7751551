package channel;

import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKConversationMsg;

/** Channel state kept by the IM store. */
public final class ChannelModel {
    public static final ChannelModel INSTANCE = new ChannelModel();

    private ChannelModel() {}

    /** Sets the stored conversation's unread count of the channel, then runs done. */
    public void updateUnreadCount(String channelId, byte channelType, int count, Runnable done) {
        WKConversationMsg conversation = WKIM.getInstance().getConversationManager().getWithChannel(channelId, channelType);
        if (conversation != null && conversation.unreadCount != count) {
            conversation.unreadCount = count;
            WKIM.getInstance().getConversationManager().updateWithMsg(conversation);
        }
        if (done != null) done.run();
    }
}
