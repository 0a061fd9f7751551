/*
 * Turns a result string into a channel send. When onResult fires, the string goes to the channel
 * of the held message item through the shared channel API, and the stored handler is wrapped in a
 * DispatchListener.
 */
package chat.message.item;

import app.callback2.DispatchListener;
import app.menu.ResultListener;
import contacts.FriendApplyHandler;
import m5.ChatMessageItem;
import n7.ChannelApiHolder;

public final class ChannelSendCallback implements ResultListener {
    public final FriendApplyHandler listener;
    public final ChatMessageItem item;

    public ChannelSendCallback(FriendApplyHandler sendResultListener, ChatMessageItem item) {
        this.listener = sendResultListener;
        this.item = item;
    }

    /**
     * Sets the same two fields as the other constructor, only with the arguments in the opposite
     * order.
     */
    public ChannelSendCallback(ChatMessageItem item, FriendApplyHandler sendResultListener) {
        this.item = item;
        this.listener = sendResultListener;
    }

    @Override
    public void onResult(String result) {
        // Sends to the item's wkMsg.channelID, with an empty second argument and the received
        // result as the third.
        ChannelApiHolder.INSTANCE.sendMessage(this.item.wkMsg.channelID, "", result, new DispatchListener(this.listener, 12));
    }
}
