/*
 * Renders red envelope chat rows and keeps their cached packet in step with fetched detail.
 * bindContent sizes the background, lets applyStatusStyle set alpha and the status label, picks
 * the greeting and attaches an EnvelopeClickListener. updateEnvelopeContent merges an
 * EnvelopeDetail into the packet, restyles the views and stores the content through MsgManager.
 * hasClaimed, used by the styling and by VelmeTixDetailCallback, checks whether the logged-in user
 * is among the claimers.
 */
package chat.velmetix.provider;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;

import com.chat.base.config.AppConfig;
import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.chat.velmetix.R;
import com.chat.velmetix.model.Claims;
import com.chat.velmetix.model.ClaimItem;
import com.chat.velmetix.model.EnvelopeDetail;
import com.chat.velmetix.model.VelmeTixContent;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.manager.MsgManager;

import java.util.ArrayList;
import java.util.List;

import chat.message.item.EnvelopeClickListener;

import chat.ui.item.ChatItemProvider;
import chat.ui.item.ChatMessageItem;

import util.ColorUtils;

public class RedEnvelopeProvider extends ChatItemProvider {
    /**
     * Volatile so a write is seen across threads; VelmeTixDetailCallback.onError2 sets it back to
     * false.
     */
    public volatile boolean claiming = false;

    /**
     * Expects velmeTixContent.packet to be non-null. Packet fields are written before styling and
     * storing so both see the new status and claims.
     */
    public static void updateEnvelopeContent(RedEnvelopeProvider provider, ChatMessageItem chatMessageItem, EnvelopeDetail envelopeDetail, VelmeTixContent velmeTixContent, ImageView bgView, ImageView iconView, TextView statusView) {
        VelmeTixContent.Packet packet = velmeTixContent.packet;
        packet.remain_amount = envelopeDetail.remainAmount;
        packet.remain_count = envelopeDetail.remainCount;
        // The claim list is rebuilt, not merged: two Claims give two ClaimItems in the same order,
        // and null detail claims leave an empty list.
        ArrayList<ClaimItem> list = new ArrayList<>();
        List<Claims> claims = envelopeDetail.claims;
        if (claims != null) {
            for (Claims claim : claims) {
                ClaimItem claimItem = new ClaimItem();
                claimItem.claimTime = claim.claimTime;
                claimItem.userId = claim.userId;
                claimItem.amount = claim.amount;
                list.add(claimItem);
            }
        }
        VelmeTixContent.Packet updatedPacket = velmeTixContent.packet;
        updatedPacket.claims = list;
        updatedPacket.status = envelopeDetail.status;
        applyStatusStyle(chatMessageItem, velmeTixContent, bgView, iconView, statusView);
        WKMsg wkMsg = chatMessageItem.wkMsg;
        Log.d("RedEnvelopeProvider",
                new StringBuilder("updateEnvelopeContent: wkMsg != null\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002")
                .append(wkMsg != null).toString());
        // Without a backing message the views are restyled but nothing is stored.
        if (wkMsg != null) {
            // The message must point at the updated content before MsgManager stores it by
            // clientMsgNO and refreshes.
            wkMsg.baseContentMsgModel = velmeTixContent;
            Log.d("RedEnvelopeProvider",
                    "updateEnvelopeContent: \u51c6\u5907\u53bb\u66f4\u65b0\u672c\u5730\u6570\u636e\u5e93\u4e2d\u7684\u6d88\u606f\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\n"
                    + velmeTixContent);
            MsgManager.getInstance().updateContentAndRefresh(wkMsg.clientMsgNO, velmeTixContent, true);
        }
    }

    /**
     * No-op when content or packet is null. Styling checks only cached packet claims, since
     * hasClaimed gets a null detail, and status matching is case-sensitive, so a null status
     * counts as finished.
     */
    public static void applyStatusStyle(ChatMessageItem chatMessageItem, VelmeTixContent velmeTixContent, ImageView bgView, ImageView iconView, TextView statusView) {
        if (velmeTixContent != null) {
            if (velmeTixContent.packet != null) {
                if (!"ONGOING".equals(velmeTixContent.packet.status)) {
                    // Not ONGOING: both images dim to 0.6 and the label shows (0 is View.VISIBLE).
                    bgView.setAlpha(0.6f);
                    iconView.setAlpha(0.6f);
                    statusView.setVisibility(0);
                    // Refunded shows expired_short, except on channel type 2 when the user
                    // claimed, which shows claimed_single_short.
                    if ("REFUNDED".equals(velmeTixContent.packet.status)) {
                        if (velmeTixContent.packet.channel_type == 2) {
                            if (hasClaimed(velmeTixContent, null)) {
                                statusView.setText(R.string.red_envelope_claimed_single_short);
                            } else {
                                statusView.setText(R.string.red_envelope_expired_short);
                            }
                        } else {
                            statusView.setText(R.string.red_envelope_expired_short);
                        }
                    } else if (velmeTixContent.packet.channel_type == 2) {
                        if (hasClaimed(velmeTixContent, null)) {
                            statusView.setText(R.string.red_envelope_claimed_single_short);
                        } else {
                            statusView.setText(R.string.red_envelope_claimed_short);
                        }
                    } else if (chatMessageItem != null) {
                        if (chatMessageItem.wkMsg != null) {
                            if (ChatItemProvider.getFromType(chatMessageItem.wkMsg) != WKChatIteMsgFromType.SEND) {
                                statusView.setText(R.string.red_envelope_claimed_single_short);
                            } else {
                                statusView.setText(R.string.red_envelope_claimed_short);
                            }
                        }
                    }
                } else if (hasClaimed(velmeTixContent, null)) {
                    bgView.setAlpha(0.6f);
                    iconView.setAlpha(0.6f);
                    statusView.setVisibility(0);
                    statusView.setText(R.string.red_envelope_claimed_single_short);
                } else {
                    // Ongoing and unclaimed: full opacity and the label hidden (8 is View.GONE).
                    bgView.setAlpha(1.0f);
                    iconView.setAlpha(1.0f);
                    statusView.setVisibility(8);
                }
            }
        }
    }

    /**
     * True when the logged-in uid matches any cached packet claim, or else any claim in
     * envelopeDetail. The detail is never checked when the uid is empty or content, packet or
     * packet claims is null. Example: packet claims [A] and detail claims [A, uid] give true from
     * the second loop; packet claims null and detail claims [uid] give false.
     */
    public static boolean hasClaimed(VelmeTixContent velmeTixContent, EnvelopeDetail envelopeDetail) {
        String uid = AppConfig.getUid();
        String tag = "RedEnvelopeProvider";
        Log.d(tag, "hasClaimed:\u5904\u7406\u540e  \u5f53\u524d\u767b\u5f55\u7528\u6237Id ----" + uid);
        Log.d(tag,
                new StringBuilder("hasClaimed: ----content\u7a7a\u4e86\uff0c").append(velmeTixContent == null).toString());
        StringBuilder packetBuilder = new StringBuilder("hasClaimed: ---content.packet-\u7a7a\u4e86\uff0c");
        // Log value for the null content case; overwritten below when content exists.
        Object state = "\u8fd8\u662fcontent\u4e3a\u7a7a";
        Log.d(tag,
                packetBuilder.append(velmeTixContent != null ? (Object) Boolean.valueOf(velmeTixContent.packet == null)
                : "\u8fd8\u662fcontent\u4e3a\u7a7a").toString());
        StringBuilder claimsBuilder = new StringBuilder("hasClaimed: --content.packet.claims--\u7a7a\u4e86\uff0c");
        if (velmeTixContent != null) {
            VelmeTixContent.Packet packet = velmeTixContent.packet;
            state = packet != null ? (Object) Boolean.valueOf(packet.claims == null) : "packet\u662fnull\u4e86";
        }
        Log.d(tag, claimsBuilder.append(state).toString());
        if (!TextUtils.isEmpty(uid) && velmeTixContent != null) {
            VelmeTixContent.Packet packet = velmeTixContent.packet;
            if (packet != null && packet.claims != null) {
                Log.d(tag, "hasClaimed: ----" + velmeTixContent.packet.toString());
                for (ClaimItem claimItem : velmeTixContent.packet.claims) {
                    if (uid.equals(claimItem.userId)) {
                        return true;
                    }
                }
                if (envelopeDetail != null) {
                    List<Claims> claims = envelopeDetail.claims;
                    if (claims != null) {
                        for (Claims claim : claims) {
                            if (uid.equals(claim.userId)) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
        }
        // Reached only through those null or empty inputs; a list with no match returns false
        // earlier.
        Log.d(tag,
                "hasClaimed: ----\u7a7a\u4e86\uff0c\u5bfc\u81f4\u5224\u65ad\u9886\u53d6\u7684\u65f6\u5019\u5224\u65ad\u51fa\u6765\u7684\u662f\u6ca1\u6709\u9886\u53d6");
        return false;
    }

    @Override
    public final int getItemViewType() {
        return 19;
    }

    @Override
    public final View createContentView(LinearLayout linearLayout, WKChatIteMsgFromType fromType) {
        // Inflated with the LinearLayout for its layout params but not attached to it.
        return LayoutInflater.from(getContext()).inflate(R.layout.chat_item_red_envelope, linearLayout, false);
    }

    @Override
    public final void bindItemView(int position, View view, ChatMessageItem chatMessageItem, WKChatIteMsgFromType fromType) {
        super.bindItemView(position, view, chatMessageItem, fromType);
        ConstraintLayout envelopeLayout = (ConstraintLayout) view.findViewById(R.id.envelopeLayout);
        // Binding is skipped when the view lacks envelopeLayout or the item's hasEnvelopeLayout
        // flag is false.
        if (envelopeLayout != null && chatMessageItem.hasEnvelopeLayout) {
            bindContentLayout(envelopeLayout, chatMessageItem);
        }
    }

    @Override
    public final void bindContent(int position, View view, ChatMessageItem chatMessageItem, WKChatIteMsgFromType fromType) {
        // wkMsg must be non-null and hold VelmeTixContent; a null content is tolerated by the
        // styling and greeting code.
        VelmeTixContent velmeTixContent = (VelmeTixContent) chatMessageItem.wkMsg.baseContentMsgModel;
        ConstraintLayout envelopeLayout = (ConstraintLayout) view.findViewById(R.id.envelopeLayout);
        ImageView bgView = (ImageView) view.findViewById(R.id.ivBg);
        ImageView iconView = (ImageView) view.findViewById(R.id.ivIcon);
        TextView greetingView = (TextView) view.findViewById(R.id.tvGreeting);
        TextView statusView = (TextView) view.findViewById(R.id.tvStatus);
        // Default dim that applyStatusStyle overrides only when content and packet exist, so an
        // envelope without a packet stays at 0.6.
        bgView.setAlpha(0.6f);
        // Background width follows the row's computed content width for its direction.
        int width = ChatItemProvider.getContentWidth(fromType, chatMessageItem);
        ViewGroup.LayoutParams layoutParams = bgView.getLayoutParams();
        layoutParams.width = width;
        bgView.setLayoutParams(layoutParams);
        applyStatusStyle(chatMessageItem, velmeTixContent, bgView, iconView, statusView);
        CharSequence greeting = this.context.getString(R.string.red_envelope_wish);
        // A non-empty metadata greeting wins; null content, packet or metadata, or an empty
        // greeting, falls back to the default wish string.
        if (velmeTixContent != null && velmeTixContent.packet != null && velmeTixContent.packet.metadata != null
                && !TextUtils.isEmpty(velmeTixContent.packet.metadata.greeting)) {
            greeting = velmeTixContent.packet.metadata.greeting;
        } else {
            greeting = getContext().getString(R.string.red_envelope_wish);
        }
        greetingView.setText(greeting);
        // The listener receives this row's content and views, plus action code 1.
        envelopeLayout.setOnClickListener(new EnvelopeClickListener(this, chatMessageItem, velmeTixContent, bgView, iconView, statusView, 1));
    }

    @Override
    public final void bindTimeView(View view, WKChatIteMsgFromType fromType, ChatMessageItem chatMessageItem) {
        super.bindTimeView(view, fromType, chatMessageItem);
        ((TextView) view.findViewById(R.id.msgTimeTv)).setTextColor(ColorUtils.getColor(getContext(), R.color.color999));
        // Bottom-aligned (80 is Gravity.BOTTOM), at the start for received messages and at the end
        // otherwise; the cast needs a LinearLayout parent, and null params leave the gravity
        // unchanged.
        View timeLayout = view.findViewById(R.id.timeLayout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) timeLayout.getLayoutParams();
        if (layoutParams != null) {
            if (ChatItemProvider.getFromType(chatMessageItem.wkMsg) == WKChatIteMsgFromType.RECEIVED) {
                layoutParams.gravity = GravityCompat.START | 80;
            } else {
                layoutParams.gravity = GravityCompat.END | 80;
            }
            timeLayout.setLayoutParams(layoutParams);
        }
    }
}
