/*
 * Sends a red envelope detail request on a tap, with provider.claiming serving as a lock shared by
 * every bubble of that provider. The tap sets the lock and hands provider, views, item and content
 * to a VelmeTixDetailCallback so the result lands on this bubble; ViewRefreshTask kind 15 later
 * clears the lock and reapplies the status style.
 */
package chat.message.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import chat.ui.item.ChatMessageItem;
import chat.velmetix.provider.RedEnvelopeProvider;
import chat.velmetix.provider.VelmeTixDetailCallback;
import com.chat.base.base.WKBaseModel;
import com.chat.velmetix.model.VelmeTixContent;
import model.RedEnvelopeModel;

/** Tap on a red envelope bubble: loads the envelope detail, then the detail callback decides what to show. */
public final class EnvelopeClickListener implements View.OnClickListener {
    public final RedEnvelopeProvider provider;
    public final ChatMessageItem item;
    public final VelmeTixContent content;
    public final ImageView bgView;
    public final ImageView iconView;
    public final TextView statusView;
    /**
     * onClick does not read kind.
     */
    public final int kind;

    public EnvelopeClickListener(RedEnvelopeProvider provider, ChatMessageItem item, VelmeTixContent content,
                                 ImageView bgView, ImageView iconView, TextView statusView, int kind) {
        this.provider = provider;
        this.item = item;
        this.content = content;
        this.bgView = bgView;
        this.iconView = iconView;
        this.statusView = statusView;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // A tap while a request is running, or on a message without a packet, is dropped, so a
        // double tap sends one request.
        if (provider.claiming || content == null || content.packet == null) return;
        provider.claiming = true;
        RedEnvelopeModel.instance.request(WKBaseModel.createService(EnvelopeDetailService.class).detail(content.packet.packet_id),
                new VelmeTixDetailCallback(provider, bgView, item, content, iconView, statusView));
    }
}
