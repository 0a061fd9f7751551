package app.chat.ui;

import android.content.Context;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;

/** Forward request of a chat screen: the content to forward and the screen's context. */
public class ChatCallbackHolder {
    public final Context context;
    public final WKMessageContent messageContent;

    public ChatCallbackHolder(Context context, WKMessageContent messageContent) {
        this.context = context;
        this.messageContent = messageContent;
    }
}
