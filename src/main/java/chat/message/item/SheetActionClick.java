/*
 * Bottom sheet action that passes the stored text to the message's tagged holder through
 * openSearchUser.
 */
package chat.message.item;

import app.work.TaggedHolder;
import com.chat.base.entity.BottomSheetItem;
import m5.ChatMessageItem;

public final class SheetActionClick implements BottomSheetItem.IBottomSheetClick {
    public final ChatMessageItem message;
    public final String text;

    public SheetActionClick(ChatMessageItem chatMessageItem, String text) {
        this.message = chatMessageItem;
        this.text = text;
    }

    @Override
    public final void onClick() {
        TaggedHolder taggedHolder = this.message.taggedHolder;
        // An item without a tagged holder makes the click do nothing.
        if (taggedHolder == null) return;
        taggedHolder.openSearchUser(this.text);
    }
}
