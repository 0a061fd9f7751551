/*
 * Bundles the presenter, popup host, message item and its text view for one message into final
 * references, so they can be passed around as one object.
 */
package chat.message.item;

import androidx.emoji2.widget.EmojiTextView;

import m5.ChatMessageItem;

public final class MessageViewState {
    public final ChatPresenter owner;
    public final BubblePopupHost host;
    public final ChatMessageItem message;
    public final EmojiTextView contentView;

    public MessageViewState(ChatPresenter chatPresenter, BubblePopupHost bubblePopupHost, ChatMessageItem chatMessageItem, EmojiTextView messageContentView) {
        this.owner = chatPresenter;
        this.host = bubblePopupHost;
        this.message = chatMessageItem;
        this.contentView = messageContentView;
    }
}
