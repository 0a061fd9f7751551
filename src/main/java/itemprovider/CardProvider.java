package itemprovider;

import android.content.Context;
import android.view.View;

import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.chat.uikit.chat.msgmodel.WKCardContent;

import chat.ui.item.ChatItemProvider;
import chat.ui.item.ChatMessageItem;

/** Draws card messages (a user's card, type 7); a tap opens the user's detail (ClickHandler kind 7). c() is the list's context. */
public class CardProvider extends ChatItemProvider {
    public Context c() {
        return getContext();
    }

    @Override
    public int getItemViewType() {
        return 7;
    }

    @Override
    public void bindContent(int position, View view, ChatMessageItem item, WKChatIteMsgFromType fromType) {
        showDisplayText(view, item);
        if (item.wkMsg.baseContentMsgModel instanceof WKCardContent) {
            view.setOnClickListener(new app.chat.ClickHandler(7, this, item.wkMsg.baseContentMsgModel));
        }
    }
}
