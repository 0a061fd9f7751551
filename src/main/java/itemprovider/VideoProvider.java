package itemprovider;

import android.view.View;

import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.lorvevan.wukongim.msgmodel.WKVideoContent;

import chat.ui.item.ChatItemProvider;
import chat.ui.item.ChatMessageItem;

/** Draws video messages (type 5); a tap previews the video, its file if still there, else its address (ClickHandler kind 4). */
public class VideoProvider extends ChatItemProvider {
    @Override
    public int getItemViewType() {
        return 5;
    }

    @Override
    public void bindContent(int position, View view, ChatMessageItem item, WKChatIteMsgFromType fromType) {
        showDisplayText(view, item);
        if (item.wkMsg.baseContentMsgModel instanceof WKVideoContent) {
            view.setOnClickListener(new app.chat.ClickHandler(4, item.wkMsg.baseContentMsgModel, new chatlist.ContentAdapter(getContext())));
        }
    }
}
