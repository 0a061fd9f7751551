package action;

import android.app.Activity;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;
import java.util.List;

/** Result of the share dialog (kind 13): sends the shared content to every chosen channel. */
public final class ChatActionCallback {
    public final int kind;
    public final Activity activity;
    public final WKMessageContent content;

    public ChatActionCallback(int kind, Activity activity, WKMessageContent content) {
        this.kind = kind;
        this.activity = activity;
        this.content = content;
    }

    public void onResult(List<?> channels) {
        if (channels == null) return;
        for (Object c : channels) {
            if (c instanceof WKChannel) WKIM.getInstance().getMsgManager().send(content, (WKChannel) c);
        }
    }
}
