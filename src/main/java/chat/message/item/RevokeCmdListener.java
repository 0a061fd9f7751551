/*
 * Command listener bound to one message. When a messageRevoke command names a message whose
 * clientMsgNO matches the bound one, it shows the msg_revoked string through AppLogger.
 */
package chat.message.item;

import com.chat.uikit.R;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKCMD;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.interfaces.ICMDListener;

import app.menu.AppLogger;

public final class RevokeCmdListener implements ICMDListener {
    public final WKMsg message;
    public final MixedMediaProvider owner;

    public RevokeCmdListener(MixedMediaProvider mixedMediaProvider, WKMsg msg) {
        this.owner = mixedMediaProvider;
        this.message = msg;
    }

    @Override
    public final void onMsg(WKCMD cmd) {
        // Each guard returns quietly, so other commands and malformed or unmatched revokes have no
        // effect.
        if (cmd == null) return;
        if (!"messageRevoke".equals(cmd.cmdKey)) return;
        if (cmd.paramJsonObject == null) return;
        if (!cmd.paramJsonObject.has("message_id")) return;
        String messageId = cmd.paramJsonObject.optString("message_id");
        // The command carries a server message id. It is resolved to a local message here, because
        // the bound message is matched by clientMsgNO.
        WKMsg revokedMsg = WKIM.getInstance().getMsgManager().getWithMessageID(messageId);
        if (revokedMsg == null) return;
        if (!this.message.clientMsgNO.equals(revokedMsg.clientMsgNO)) return;
        AppLogger.INSTANCE.show(this.owner.context.getString(R.string.msg_revoked));
    }
}
