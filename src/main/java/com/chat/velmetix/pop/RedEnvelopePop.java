/*
 * Centered popup for a red envelope. m() fills the sender name and avatar through bindSenderName.
 * It then picks which of the open button, greeting and detail link show from three facts: whether
 * the logged-in user is the sender, the status string, and detail.channelType. onClaimed merges a
 * claim result into content, refreshes the stored message, opens RedEnvelopeDetailActivity and
 * dismisses. d() redraws the chat bubble through claimState and drops the channel-info listener
 * bindSenderName may register. detail, with its metadata, must be set before m() runs; content and
 * channelId are read by onClaimed.
 */
package com.chat.velmetix.pop;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.base.config.AppConfig;
import com.chat.base.ui.components.AvatarView;
import com.chat.velmetix.R;
import com.chat.velmetix.RedEnvelopeDetailActivity;
import com.chat.velmetix.model.ClaimedResult;
import com.chat.velmetix.model.Claims;
import com.chat.velmetix.model.EnvelopeDetail;
import com.chat.velmetix.model.VelmeTixContent;
import com.chat.velmetix.model.ClaimItem;
import com.lxj.xpopup.core.CenterPopupView;
import com.lorvevan.wukongim.db.ChannelMembersDbManager;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelMember;
import com.lorvevan.wukongim.manager.ChannelManager;
import com.lorvevan.wukongim.manager.MsgManager;

import java.util.ArrayList;

import common.EnvelopeDialogLauncher;

import message.ChatMessageItem;

import listener.RedEnvelopeClickListener;

import chat.velmetix.provider.VelmeTixOpenClickListener;
import chat.velmetix.provider.VelmeTixDetailCallback;
import chat.velmetix.provider.RedEnvelopeProvider;

public class RedEnvelopePop extends CenterPopupView {

    public RedEnvelopePop(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_red_envelope;
    }

    public EnvelopeDetail detail;
    /**
     * Message content that onClaimed changes in place and passes to MsgManager for the stored
     * message.
     */
    public VelmeTixContent content;

    public boolean opening;

    public AvatarView avatarView;
    public TextView nameView;
    public TextView greetingView;
    public TextView goDetailView;
    public ImageView openView;
    public ImageView closeView;

    @Override
    public final void m() {
        avatarView = findViewById(R.id.avatar);
        nameView = findViewById(R.id.tvName);
        greetingView = findViewById(R.id.tvGreeting);
        goDetailView = findViewById(R.id.go_detail_tv);
        openView = findViewById(R.id.open_iv);
        closeView = findViewById(R.id.red_envelope_close_iv);

        avatarView.setSize(20);

        bindSenderName();

        String loginUid = AppConfig.getUid();

        // Sender viewing their own envelope: the open button starts hidden and the detail link
        // shows. For any status other than REFUNDED or FINISHED, e.g. ONGOING, the last branch
        // shows the open button again with the greeting or the default wish text.
        if (!TextUtils.isEmpty(loginUid) && loginUid.equals(detail.senderUid)) {
            openView.setVisibility(View.GONE);
            goDetailView.setVisibility(VISIBLE);
            if ("REFUNDED".equals(detail.status)) {
                greetingView.setText(R.string.red_envelope_expired);
            } else if ("FINISHED".equals(detail.status)) {
                if (2 == detail.channelType) {
                    greetingView.setText(R.string.red_envelope_has_been_claimed);
                } else {
                    greetingView.setText(R.string.red_envelope_has_claimed);
                }
            } else {
                openView.setVisibility(View.VISIBLE);
                greetingView.setText(TextUtils.isEmpty(detail.metadata.greeting) ? getContext().getString(R.string.red_envelope_wish) : detail.metadata.greeting);
            }
        } else if ("ONGOING".equals(detail.status)) {
            openView.setVisibility(hasClaimed(loginUid, detail) ? View.GONE : View.VISIBLE);
            greetingView.setText(TextUtils.isEmpty(detail.metadata.greeting) ? getContext().getString(R.string.red_envelope_wish) : detail.metadata.greeting);
            if (1 == detail.channelType) {
                goDetailView.setVisibility(View.GONE);
            } else {
                if (hasClaimed(loginUid, detail))
                    greetingView.setText(R.string.red_envelope_claimed_single_short);
                goDetailView.setVisibility(VISIBLE);
            }
        } else {
            boolean claimed = hasClaimed(loginUid, detail);
            openView.setVisibility(View.GONE);
            if ("REFUNDED".equals(detail.status)) {
                greetingView.setText(R.string.red_envelope_expired);
            } else if ("FINISHED".equals(detail.status)) {
                if (2 == detail.channelType) {
                    greetingView.setText(R.string.red_envelope_has_been_claimed);
                } else {
                    greetingView.setText(R.string.red_envelope_claimed_single_short);
                }
            } else {
                // Reached for a status other than REFUNDED, FINISHED and ONGOING; the greeting is
                // used as is here.
                if (claimed) {
                    greetingView.setText(R.string.red_envelope_has_claimed);
                } else {
                    greetingView.setText(detail.metadata.greeting);
                }
            }
            // For channelType 2 the detail link always shows; for other types it shows only to a
            // user who has claimed.
            if (2 == detail.channelType) {
                goDetailView.setVisibility(VISIBLE);
            } else {
                goDetailView.setVisibility(hasClaimed(loginUid, detail) ? VISIBLE : View.GONE);
            }
        }

        // The index tells RedEnvelopeClickListener which target was tapped: 0 open, 1 close, 2
        // detail link.
        EnvelopeDialogLauncher.setClickListener(openView, new RedEnvelopeClickListener(this, 0));
        EnvelopeDialogLauncher.setClickListener(closeView, new RedEnvelopeClickListener(this, 1));
        EnvelopeDialogLauncher.setClickListener(goDetailView, new RedEnvelopeClickListener(this, 2));
    }

    /**
     * Stops animator if one was set, merges result.packet into content when present, then opens
     * the detail screen with detail and the claimed amount and dismisses. A null packet leaves
     * content untouched, but the detail screen still opens.
     */
    public static void onClaimed(RedEnvelopePop pop, ClaimedResult result) {

        if (null != pop.animator) {
            pop.animator.cancel();
        }
        if (null != result.packet) {
            pop.content.packet.remain_amount = result.packet.remainAmount;
            pop.content.packet.remain_count = result.packet.remainCount;
            // The claim list is rebuilt and replaces the old one; a null claims array yields an
            // empty list.
            ArrayList<ClaimItem> claims = new ArrayList<>();
            if (null != result.packet.claims) {
                for (Claims claimed : result.packet.claims) {
                    ClaimItem claims1 = new ClaimItem();
                    claims1.claimTime = claimed.claimTime;
                    claims1.userId = claimed.userId;
                    claims1.amount = claimed.amount;
                    claims.add(claims1);
                }
            }
            pop.content.packet.claims = claims;
            pop.content.packet.status = result.packet.status;
            // Without a channelId, the in-memory content still changes, but the stored message is
            // not refreshed.
            if (!TextUtils.isEmpty(pop.channelId))
                MsgManager.getInstance().updateContentAndRefresh(pop.channelId, pop.content, true);
        }
        Intent intent = new Intent(pop.getContext(), RedEnvelopeDetailActivity.class);
        intent.putExtra("detail", pop.detail);
        intent.putExtra("amount", result.amount);
        // Needed to start an Activity from a context that may not itself be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        pop.getContext().startActivity(intent);
        pop.d();
    }

    public ObjectAnimator animator;

    /**
     * Sets the name line and avatar. For channelType 2 it reads the cached channel member and
     * prefers remark, then memberRemark, then memberName; with remark and memberRemark both empty,
     * memberName is shown. Other types use the cached channel's remark, else its name.
     */
    public void bindSenderName() {
        String userName = "";
        if (detail.channelType == 2) {
            WKChannelMember member = ChannelMembersDbManager.getInstance().query(detail.channelId, detail.channelType, detail.senderUid);
            if (null != member) {
                userName = TextUtils.isEmpty(member.remark) ? member.memberRemark : member.remark;
                if (TextUtils.isEmpty(userName)) userName = member.memberName;
            }
            avatarView.showAvatar(detail.senderUid, (byte) 1);
        } else {
            WKChannel channel = ChannelManager.getInstance().getChannel(detail.senderUid, detail.channelType);
            if (null != channel) {
                userName = TextUtils.isEmpty(channel.channelRemark) ? channel.channelName : channel.channelRemark;
                avatarView.showChannelAvatar(channel, false);
            } else {
                ChannelManager.getInstance().fetchChannelInfo(detail.senderUid, detail.channelType);
                ChannelManager.getInstance().addOnRefreshChannelInfo("redEnvelopePop", (channel1, isMe) -> {
                    if (null != channel1 && TextUtils.equals(detail.senderUid, channel1.channelID) && channel1.channelType == detail.channelType) {
                        nameView.setText(getContext().getString(R.string.red_envelop_detail_from,
                                TextUtils.isEmpty(channel1.channelRemark) ? channel1.channelName : channel1.channelRemark));
                        avatarView.showChannelAvatar(channel1, false);
                    }
                });
            }
        }
        // Runs on every path, so in the uncached case the name first shows with an empty user name
        // until the listener fires.
        nameView.setText(getContext().getString(R.string.red_envelop_detail_from, userName));
    }

    /**
     * 判断，领取的信息是否是自己的
     */
    public static boolean hasClaimed(String loginUid, EnvelopeDetail detail) {
        Log.d("ReadEnvelop", "hasClaimed: 当前登录用户Id " + loginUid);
        if (!TextUtils.isEmpty(loginUid) && null != detail && null != detail.claims) {
            for (Claims claimed : detail.claims) {
                if (loginUid.equals(claimed.userId)) {
                    return true;
                }
            }
        }
        return false;
    }

    public long startTime;

    public ClaimedResult.Packet packet;

    /**
     * d() casts its fields to the bubble's provider, message item, content, two ImageViews and a
     * TextView, so they must hold those types or the cast throws.
     */
    public VelmeTixOpenClickListener claimState;

    public String channelId;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void d() {
        super.d();

        // Redraws the bubble from the current detail so it matches the popup's state.
        if (null != claimState) {
            // every listener kind refreshes the message bubble the same way
            switch (claimState.action) {
                case 0:
                    RedEnvelopeProvider.updateEnvelopeContent(((VelmeTixDetailCallback) claimState.opener).provider, (chat.ui.item.ChatMessageItem) claimState.activity, detail, (VelmeTixContent) claimState.items, (ImageView) claimState.claimItem, (ImageView) claimState.source, (TextView) claimState.clickHandler);
                    break;
                case 1:
                    RedEnvelopeProvider.updateEnvelopeContent(((VelmeTixDetailCallback) claimState.opener).provider, (chat.ui.item.ChatMessageItem) claimState.activity, detail, (VelmeTixContent) claimState.items, (ImageView) claimState.claimItem, (ImageView) claimState.source, (TextView) claimState.clickHandler);
                    break;
                default:
                    RedEnvelopeProvider.updateEnvelopeContent(((VelmeTixDetailCallback) claimState.opener).provider, (chat.ui.item.ChatMessageItem) claimState.activity, detail, (VelmeTixContent) claimState.items, (ImageView) claimState.claimItem, (ImageView) claimState.source, (TextView) claimState.clickHandler);
                    break;
            }
        }
        // Unregisters the listener bindSenderName adds for an uncached sender; harmless when none
        // was added.
        ChannelManager.getInstance().removeRefreshChannelInfo("redEnvelopePop");
    }
}
