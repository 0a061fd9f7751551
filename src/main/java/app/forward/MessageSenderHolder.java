package app.forward;

import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;

/** Shared message sender used by forwarding: hands messages to the IM message manager. */
public final class MessageSenderHolder {
    public static final MessageSenderHolder sender = new MessageSenderHolder();

    private MessageSenderHolder() {}

    public void send(WKMsg msg) {
        WKIM.getInstance().getMsgManager().sendMessage(msg);
    }

    public void send(WKMessageContent content, WKChannel channel) {
        WKIM.getInstance().getMsgManager().send(content, channel);
    }
}
