package itemprovider;

import android.view.View;
import android.widget.TextView;

import com.chat.base.msg.model.WKFileContent;
import com.chat.base.msgitem.WKChatIteMsgFromType;

import chat.ui.item.ChatItemProvider;
import chat.ui.item.ChatMessageItem;

/** Draws file messages (type 8): the file's name; a tap opens its detail screen (b_2 code 2); c() is its context. */
public class FileItemProvider extends ChatItemProvider {
    public android.content.Context c() {
        return context;
    }

    @Override
    public int getItemViewType() {
        return 8;
    }

    @Override
    public void bindContent(int position, View view, ChatMessageItem item, WKChatIteMsgFromType fromType) {
        WKFileContent file = (WKFileContent) item.wkMsg.baseContentMsgModel;
        ((TextView) view).setText(file.getDisplayContent());
        view.setOnClickListener(new com.chad.library.adapter.base.b_2(this, 2, file, item));
    }
}
