/*
 * Handles the response to an envelope detail request made for a red envelope row. On success it
 * either merges the detail into the cached packet through
 * RedEnvelopeProvider.updateEnvelopeContent and opens RedEnvelopeDetailActivity with it, or shows
 * the open dialog through EnvelopeDialogLauncher with a VelmeTixOpenClickListener whose action
 * code (0, 1 or 2) records which branch chose it. The branch depends on message direction, channel
 * type, whether the packet status is ONGOING and whether the user has claimed. On failure it
 * clears the provider's claiming flag.
 */
package chat.velmetix.provider;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.chat.velmetix.RedEnvelopeDetailActivity;
import com.chat.velmetix.model.EnvelopeDetail;
import com.chat.velmetix.model.VelmeTixContent;
import com.lorvevan.wukongim.entity.WKMsg;

import dialog.EnvelopeDialogLauncher;

import app.menu.AppLogger;

import app.net.json.ResponseListener;

import chat.dispatch.ViewRefreshTask;

import chat.ui.item.ChatItemProvider;
import chat.ui.item.ChatMessageItem;

public final class VelmeTixDetailCallback implements ResponseListener {
    public final RedEnvelopeProvider provider;
    public final ImageView bgView;
    public final ChatMessageItem message;
    public final VelmeTixContent content;
    public final ImageView iconView;
    public final TextView statusView;

    public VelmeTixDetailCallback(RedEnvelopeProvider provider, ImageView bgView, ChatMessageItem message, VelmeTixContent content, ImageView iconView, TextView statusView) {
        this.provider = provider;
        this.bgView = bgView;
        this.message = message;
        this.content = content;
        this.iconView = iconView;
        this.statusView = statusView;
    }

    @Override
    public final void onError2(int i, String str) {
        // Only the flag is reset and the error text logged at level 2; the row is not restyled.
        this.provider.claiming = false;
        AppLogger.instance.log(2, str);
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast assumes the request delivers an EnvelopeDetail.
        EnvelopeDetail envelopeDetail = (EnvelopeDetail) result;
        // Posted before any branching, so it runs one second later on every successful response,
        // whatever is shown next.
        this.bgView.postDelayed(new ViewRefreshTask((Object) this, 15), 1000);
        WKMsg wkMsg = this.message.wkMsg;
        // Direction picks between two decision tables; content.packet must be non-null in both.
        WKChatIteMsgFromType fromType = ChatItemProvider.getFromType(wkMsg);
        WKChatIteMsgFromType sendType = WKChatIteMsgFromType.SEND;
        VelmeTixContent velmeTixContent = this.content;
        if (fromType == sendType) {
            VelmeTixContent.Packet packet = velmeTixContent.packet;
            // Sent on channel type 1: always updates and opens the detail screen, whatever the
            // status and whether or not the user claimed.
            if (packet.channel_type == 1) {
                RedEnvelopeProvider.updateEnvelopeContent(this.provider, this.message, envelopeDetail, velmeTixContent, this.iconView, this.bgView, this.statusView);
                Context context = this.provider.getContext();
                Intent intent = new Intent(context, RedEnvelopeDetailActivity.class);
                intent.putExtra("detail", envelopeDetail);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the provider's context is
                // not an Activity; each detail branch repeats this pattern.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.provider.getContext().startActivity(intent);
            } else if (!"ONGOING".equalsIgnoreCase(packet.status)) {
                RedEnvelopeProvider.updateEnvelopeContent(this.provider, this.message, envelopeDetail, this.content, this.iconView, this.bgView, this.statusView);
                Context context = this.provider.getContext();
                Intent intent = new Intent(context, RedEnvelopeDetailActivity.class);
                intent.putExtra("detail", envelopeDetail);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.provider.getContext().startActivity(intent);
            } else {
                // This branch passes the fresh detail to hasClaimed. Claims reported by the
                // server but missing from the cached packet therefore still count.
                boolean claimed = RedEnvelopeProvider.hasClaimed(velmeTixContent, envelopeDetail);
                Log.d("RedEnvelopeProvider",
                        "onSuccess: \u7fa4\u804a\u8fdb\u884c\u4e2d\u7684\u7ea2\u5305\uff0c \u81ea\u5df1\u662f\u5df2\u5426\u9886\u53d6\uff1a"
                        + claimed);
                if (claimed) {
                    RedEnvelopeProvider.updateEnvelopeContent(this.provider, this.message, envelopeDetail, this.content, this.iconView, this.bgView, this.statusView);
                    Context context = this.provider.getContext();
                    Intent intent = new Intent(context, RedEnvelopeDetailActivity.class);
                    intent.putExtra("detail", envelopeDetail);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.provider.getContext().startActivity(intent);
                } else {
                    // Sent, ongoing and unclaimed: the dialog shows without updating the cached
                    // packet, and its listener carries action code 0.
                    Context context = this.provider.getContext();
                    String clientMsgNO = this.message.wkMsg.clientMsgNO;
                    EnvelopeDialogLauncher.show(context, clientMsgNO, this.content, envelopeDetail,
                            new VelmeTixOpenClickListener(this, this.message, this.content, this.iconView, this.bgView, this.statusView, 0));
                }
            }
        } else {
            // From type other than SEND: mirrors the sent table, except that channel type 1 uses
            // the claim check in place of the status check.
            VelmeTixContent.Packet packet = velmeTixContent.packet;
            if (packet.channel_type == 1) {
                // For received messages, the claim check reads the cached packet claims and the
                // fresh detail.
                if (RedEnvelopeProvider.hasClaimed(velmeTixContent, envelopeDetail)) {
                    RedEnvelopeProvider.updateEnvelopeContent(this.provider, this.message, envelopeDetail, this.content, this.iconView, this.bgView, this.statusView);
                    Context context = this.provider.getContext();
                    Intent intent = new Intent(context, RedEnvelopeDetailActivity.class);
                    intent.putExtra("detail", envelopeDetail);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.provider.getContext().startActivity(intent);
                } else {
                    // Channel type 1 and unclaimed: dialog with action code 1, shown even when the
                    // status is no longer ONGOING.
                    Context context = this.provider.getContext();
                    String clientMsgNO = this.message.wkMsg.clientMsgNO;
                    EnvelopeDialogLauncher.show(context, clientMsgNO, this.content, envelopeDetail,
                            new VelmeTixOpenClickListener(this, this.message, this.content, this.iconView, this.bgView, this.statusView, 1));
                }
            } else if (!"ONGOING".equalsIgnoreCase(packet.status)) {
                RedEnvelopeProvider.updateEnvelopeContent(this.provider, this.message, envelopeDetail, this.content, this.iconView, this.bgView, this.statusView);
                Context context = this.provider.getContext();
                Intent intent = new Intent(context, RedEnvelopeDetailActivity.class);
                intent.putExtra("detail", envelopeDetail);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.provider.getContext().startActivity(intent);
            } else if (RedEnvelopeProvider.hasClaimed(velmeTixContent, envelopeDetail)) {
                RedEnvelopeProvider.updateEnvelopeContent(this.provider, this.message, envelopeDetail, this.content, this.iconView, this.bgView, this.statusView);
                Context context = this.provider.getContext();
                Intent intent = new Intent(context, RedEnvelopeDetailActivity.class);
                intent.putExtra("detail", envelopeDetail);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.provider.getContext().startActivity(intent);
            } else {
                // Ongoing and unclaimed: dialog with action code 2, and the packet is not updated.
                Context context = this.provider.getContext();
                String clientMsgNO = this.message.wkMsg.clientMsgNO;
                EnvelopeDialogLauncher.show(context, clientMsgNO, this.content, envelopeDetail,
                        new VelmeTixOpenClickListener(this, this.message, this.content, this.iconView, this.bgView, this.statusView, 2));
            }
        }
    }
}
