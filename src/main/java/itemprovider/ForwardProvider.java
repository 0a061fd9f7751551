package itemprovider;

import android.content.Context;
import android.view.View;

import com.chat.base.msgitem.WKChatIteMsgFromType;

import chat.ui.item.ChatItemProvider;
import chat.ui.item.ChatMessageItem;

/** Draws merged forwarded messages (type 11); a tap opens their detail (ClickHandler kind 8). c() is the list's context. */
public class ForwardProvider extends ChatItemProvider {
    public Context c() {
        return getContext();
    }

    @Override
    public int getItemViewType() {
        return 11;
    }

    @Override
    public void bindContent(int position, View view, ChatMessageItem item, WKChatIteMsgFromType fromType) {
        showDisplayText(view, item);
        view.setOnClickListener(new app.chat.ClickHandler(8, this, new msgitem.MsgEntity(item.wkMsg)));
    }
}
