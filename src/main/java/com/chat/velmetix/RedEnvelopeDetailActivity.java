/*
 * Shows the details of one red envelope passed in the launching intent: the sender's avatar and
 * name, the greeting, the current user's own amount, a status tip, a claimed-count and amount
 * summary, and the list of claims. initView drives everything. It reads the EnvelopeDetail extra
 * and resolves the sender's channel, either from the cache or by fetching it and waiting for a
 * refresh listener registered under "redEnvelopeDetail". It then picks the summary text by channel
 * type, sender, split type, claim state and status, and fills claimer nicknames from local channel
 * or member tables before handing the claims to the list adapter. Amounts are integers in
 * hundredths, shown divided by 100 with two decimals, and the envelopeDetail field must be set by
 * initView before setAmountSummary, updateRefundViews or setChannelTitle run.
 */
package com.chat.velmetix;

import app.EnvelopeDialogLauncher;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.core.c_2;
import androidx.camera.core.impl.utils.executor.j_2;
import androidx.coordinatorlayout.widget.g_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FileAdapter;
import app.menu.AppLogger;
import app.ui.binding.AvatarItemBinding;
import app.ui.listeners.ChannelRefreshListener;
import app.ui.listeners.FloatWindow;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.WKAPPConfig;
import com.chat.base.ui.components.AvatarView;
import com.chat.velmetix.model.Claims;
import com.chat.velmetix.model.EnvelopeDetail;
import com.lorvevan.wukongim.db.ChannelDBManager;
import com.lorvevan.wukongim.db.ChannelMembersDbManager;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelMember;
import com.lorvevan.wukongim.manager.ChannelManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RedEnvelopeDetailActivity extends WKBaseActivity<AvatarItemBinding> {
    public static final int DEFAULT_ZERO = 0;
    // 红包详情
    public EnvelopeDetail envelopeDetail;

    /**
     * Returns the first claim whose userId equals currentUserId. It returns null when the id is
     * empty, when the detail or its claim list is null, or when nobody matches, and initView
     * treats a non-null result as "the current user has claimed".
     */
    public static Claims findClaimOfUser(String currentUserId, EnvelopeDetail envelopeDetail) {
        if (TextUtils.isEmpty(currentUserId) || null == envelopeDetail || null == envelopeDetail.claims) {
            return null;
        }
        for (Claims claim : envelopeDetail.claims) {
            if (currentUserId.equals(claim.userId)) {
                return claim;
            }
        }
        return null;
    }



    /**
     * Claimed count is totalCount - remainCount and claimed amount is totalAmount - remainAmount,
     * both amounts divided by 100. For example, totalCount 5, remainCount 2, totalAmount 1000 and
     * remainAmount 350 give 3 of 5 and 6.50 of 10.00. The label is shown only to the sender or
     * when the config's redPacketGetShow is 1, but its text is set either way.
     */
    public final void setAmountSummary() {
        boolean isRedPacketSender = Objects.equals(AppConfig.getUid(), envelopeDetail.senderUid);
        WKAPPConfig appConfig = AppConfig.getAppConfig();
        boolean isShowSummary = isRedPacketSender || appConfig.redPacketGetShow == 1;
        wkVBinding.labelFourView.setVisibility(isShowSummary ? View.VISIBLE : View.GONE);
        String summary = getString(com.chat.velmetix.R.string.red_envelop_charge_num_amount, envelopeDetail.totalCount - envelopeDetail.remainCount, envelopeDetail.totalCount, String.format("%.2f", ((envelopeDetail.totalAmount - envelopeDetail.remainAmount) / 100.0)), String.format("%.2f", (envelopeDetail.totalAmount / 100.0)));
        wkVBinding.labelFourView.setText(summary);
    }


    /**
     * Applies the same sender-or-redPacketGetShow rule as setAmountSummary to the divider, the
     * claim list and the tip label together, so a non-sender sees the list only when the config
     * flag is 1.
     */
    public final void updateRefundViews() {
        boolean isRedPacketSender = Objects.equals(AppConfig.getUid(), envelopeDetail.senderUid);
        WKAPPConfig appConfig = AppConfig.getAppConfig();
        boolean shouldShow = isRedPacketSender || appConfig.redPacketGetShow == 1;
        int visibility = shouldShow ? View.VISIBLE : View.GONE;

        wkVBinding.dividerView.setVisibility(visibility);
        wkVBinding.listView.setVisibility(visibility);
        wkVBinding.labelThreeView.setVisibility(visibility);
    }

    @Override
    public final AvatarItemBinding getViewBinding() {
        // Checks each required view id in a fixed order, reassigning id before every check, so
        // when a check returns null the exception below names exactly that resource. titleTv and
        // walletTopBg are checked for presence but are not passed to the binding.
        View view = getLayoutInflater().inflate(R.layout.act_red_envelop_detail, null, false);
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) j_2.c(id, view);
        if (avatarView != null) {
            id = R.id.backIv;
            AppCompatImageView backIv = (AppCompatImageView) j_2.c(id, view);
            if (backIv != null) {
                id = R.id.recordTv;
                TextView recordTv = (TextView) j_2.c(id, view);
                if (recordTv != null) {
                    id = R.id.rv;
                    RecyclerView rv = (RecyclerView) j_2.c(id, view);
                    if (rv != null) {
                        id = R.id.rvTitleDivider;
                        View rvTitleDivider = j_2.c(id, view);
                        if (rvTitleDivider != null) {
                            id = R.id.titleTv;
                            if (j_2.c(id, view) != null) {
                                id = R.id.tvAmount;
                                TextView tvAmount = (TextView) j_2.c(id, view);
                                if (tvAmount != null) {
                                    id = R.id.tvGreeting;
                                    TextView tvGreeting = (TextView) j_2.c(id, view);
                                    if (tvGreeting != null) {
                                        id = R.id.tvRefund;
                                        TextView tvRefund = (TextView) j_2.c(id, view);
                                        if (tvRefund != null) {
                                            id = R.id.tvRvTitle;
                                            TextView tvRvTitle = (TextView) j_2.c(id, view);
                                            if (tvRvTitle != null) {
                                                id = R.id.tvSender;
                                                TextView tvSender = (TextView) j_2.c(id, view);
                                                if (tvSender != null) {
                                                    id = R.id.tvTip;
                                                    TextView tvTip = (TextView) j_2.c(id, view);
                                                    if (tvTip != null) {
                                                        id = R.id.walletTopBg;
                                                        if (j_2.c(id, view) != null) {
                                                            return new AvatarItemBinding((LinearLayout) view, avatarView, backIv, recordTv,
                                                                    rv, rvTitleDivider, tvAmount, tvGreeting, tvRefund, tvRvTitle, tvSender,
                                                                    tvTip);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check above failed; id still holds the id whose check failed.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Both views get the same listener type, told apart only by the second constructor
        // argument.
        EnvelopeDialogLauncher.bindClick(wkVBinding.nameView, new FloatWindow(this, 0));
        EnvelopeDialogLauncher.bindClick(wkVBinding.badgeView, new FloatWindow(this, 1));
    }

    @Override
    public final void setTitle(TextView titleTv) {
        super.setTitle(titleTv);
        titleTv.setText(R.string.red_envelope_detail);
    }

    @Override
    public final void initView() {
        super.initView();
        // Without a "detail" extra the screen shows a parameter error and stops here, leaving
        // every view at its layout defaults and registering no refresh listener.
        envelopeDetail = getParcelableExtraSafe(getIntent(), "detail", EnvelopeDetail.class);
        if(envelopeDetail == null){
            AppLogger.INSTANCE.showMessage(getString(R.string.param_data_error));
            return;
        }
        //获取红包金额
        long amount = getIntent().getLongExtra("amount", 0L);
        c_2.y(getWindow());

        // First pass of the visibility rule; the call at the end of this method runs it again
        // after the status branch below has changed labelThreeView.
        updateRefundViews();

        // The sender is looked up as channel type 1 keyed by senderUid. A cached channel sets the
        // title at once; otherwise a fetch starts and the listener registered under
        // "redEnvelopeDetail" handles the refresh, which is why onDestroy removes that same key.
        WKChannel channel = ChannelManager.getInstance().getChannel(envelopeDetail.senderUid, (byte) 1);
        if (channel != null) {
            setChannelTitle(channel);
        } else {
            ChannelManager.getInstance().fetchChannelInfo(envelopeDetail.senderUid, (byte) 1);
            ChannelManager.getInstance().addOnRefreshChannelInfo("redEnvelopeDetail", new ChannelRefreshListener(this, 0));
        }

        String currentUserId = AppConfig.getUid();

        if (envelopeDetail != null) {

            // Uses the default wish string when there is no metadata or its greeting is empty.
            boolean hasGreeting = envelopeDetail.metadata != null && !TextUtils.isEmpty(envelopeDetail.metadata.greeting);
            wkVBinding.labelTwoView.setText(hasGreeting ? envelopeDetail.metadata.greeting : getString(R.string.red_envelope_wish));

            // 获取是否已经领取过红包
            Claims claim = findClaimOfUser(currentUserId, envelopeDetail);
            // hasClaimed controls labelOneView and labelSixView here and also chooses the summary
            // text in the non-type-1 branch below.
            boolean hasClaimed = claim != null;
            wkVBinding.labelOneView.setVisibility(hasClaimed ? View.VISIBLE : View.GONE);
            wkVBinding.labelSixView.setVisibility(hasClaimed ? View.VISIBLE : View.GONE);

            // Status tip: ONGOING shows the refund tip, REFUNDED shows an expiry text chosen by
            // channelType 2 versus any other value, and any other status clears and hides the
            // label.
            if ("ONGOING".equals(envelopeDetail.status)) {
                wkVBinding.labelThreeView.setText(R.string.red_envelope_refund_tip);
                wkVBinding.labelThreeView.setVisibility(View.VISIBLE);
            } else if ("REFUNDED".equals(envelopeDetail.status)) {
                if (envelopeDetail.channelType == 2) {
                    wkVBinding.labelThreeView.setText(R.string.red_envelope_expired_not_claimed);
                } else {
                    wkVBinding.labelThreeView.setText(R.string.red_envelope_expired_single_not_claimed);
                }
                wkVBinding.labelThreeView.setVisibility(View.VISIBLE);
            } else {
                wkVBinding.labelThreeView.setText("");
                wkVBinding.labelThreeView.setVisibility(View.GONE);
            }

            // channelType 1 shows a single-amount text built from totalAmount; every other channel
            // type goes to the count-and-amount summary branch.
            if (envelopeDetail.channelType == 1) {
                String totalAmount = String.format("%.2f", envelopeDetail.totalAmount / 100.0);
                //如果是红包发送者
                if (!TextUtils.isEmpty(currentUserId) && currentUserId.equals(envelopeDetail.senderUid)) {
                    wkVBinding.labelFourView.setVisibility(View.VISIBLE);
                    // 对方已经领取多少金额，如果对方没领取则显示红包待领取；如果对方过期退款了，则显示过期未领；如果对方领取了，则显示已领取
                    String descAmount;
                    // For the sender, any claim at all counts as claimed, because only emptiness
                    // of the claim list is tested here.
                    if (envelopeDetail.claims.isEmpty()) {
                        // 对方未领取
                        if ("REFUNDED".equals(envelopeDetail.status)) {
                            // 已退款
                            descAmount = getString(com.chat.velmetix.R.string.red_envelope_not_claim_refund, totalAmount);
                        } else {
                            // 对方未领取且未退款
                            descAmount = getString(R.string.red_envelope_await_claim, totalAmount);
                        }
                    } else {
                        // 对方已领取
                        descAmount = getString(R.string.red_envelope_has_claim, totalAmount);
                    }
                    wkVBinding.labelFourView.setText(descAmount);
                } else {
                    // 自己更已领取多少金额
                    String descAmount = getString(R.string.red_envelope_self_has_claim, totalAmount);
                    wkVBinding.labelFourView.setText(descAmount);
                }
            } else {
                // Outside channelType 1 the sender always gets the full summary. Other users of an
                // EQUAL_SPLIT envelope get it once they have claimed or once it is no longer
                // ONGOING; while it is ONGOING and unclaimed the label is hidden.
                if (!TextUtils.isEmpty(currentUserId) && currentUserId.equals(envelopeDetail.senderUid)) {
                    setAmountSummary();
                } else {
                    if ("EQUAL_SPLIT".equals(envelopeDetail.type)) {
                        if (hasClaimed) {
                            setAmountSummary();
                        } else {
                            if ("ONGOING".equals(envelopeDetail.status)) {
                                wkVBinding.labelFourView.setVisibility(View.GONE);
                            } else {
                                setAmountSummary();
                            }
                        }
                    } else {//拼手气红包
                        Log.d("ShowDetail", "setData: 拼手气红包");
                        //自己是否领取了
                        if (hasClaimed) {
                            Log.d("ShowDetail", "setData: 领取过了拼手气红包");
                            //红包领完了
                            if (envelopeDetail.remainCount == 0) {
                                Log.d("ShowDetail", "setData: 自己已领取过  拼手气红包   并且红包领完了");
                                setAmountSummary();
                            } else {
                                Log.d("ShowDetail", "setData: 自己已领取过  拼手气红包   红包还没有领完");
                                // Same visibility rule as setAmountSummary but with the shorter
                                // string that leaves out the totals. For example, totalCount 5,
                                // remainCount 2, totalAmount 1000 and remainAmount 350 show count
                                // 3 and 6.50.
                                boolean isRedPacketSender = Objects.equals(AppConfig.getUid(), envelopeDetail.senderUid);
                                WKAPPConfig appConfig = AppConfig.getAppConfig();
                                boolean isShowSummary = isRedPacketSender || appConfig.redPacketGetShow == 1;
                                wkVBinding.labelFourView.setVisibility(isShowSummary ? View.VISIBLE : View.GONE);
                                String summary = getString(com.chat.velmetix.R.string.red_envelop_charge_only_num_amount, envelopeDetail.totalCount - envelopeDetail.remainCount, String.format("%.2f", ((envelopeDetail.totalAmount - envelopeDetail.remainAmount) / 100.0)));
                                wkVBinding.labelFourView.setText(summary);
                            }
                        } else {
                            Log.d("ShowDetail", "setData: 没有领取  拼手气红包");
                            //判断状态
                            if ("ONGOING".equals(envelopeDetail.status)) {
                                //红包待领取
                                wkVBinding.labelFourView.setVisibility(View.GONE);
                            } else {
                                setAmountSummary();
                            }
                        }
                    }

                }
            }

            //设置 领取列表
            wkVBinding.listView.setLayoutManager(new LinearLayoutManager(this));

            // 对claims数据进行处理：设置昵称，拼手气红包要标记手气
            String status = envelopeDetail.status;
            // The list and the map hold the same Claims objects, so setting nickname through the
            // map changes the items the adapter displays. If a userId repeats, the map keeps only
            // the last claim for it.
            List<Claims> claims = envelopeDetail.claims;
            List<String> uidList = new ArrayList<>();
            Map<String, Claims> uidClaimsMap = new HashMap<>();
            for (Claims claims1: claims){
                uidList.add(claims1.userId);
                uidClaimsMap.put(claims1.userId,claims1);
            }
            // channelType 1 names claimers from their user channels (channelRemark, else
            // channelName). Otherwise names come from the members of envelopeDetail.channelId,
            // preferring remark, then memberRemark, then memberName.
            if(envelopeDetail.channelType == 1){
                List<WKChannel> channels = ChannelDBManager.getInstance().queryWithChannelIdsAndChannelType(uidList, (byte) 1);
                for(WKChannel channel1: channels){
                    if(!TextUtils.isEmpty(channel1.channelRemark)){
                        uidClaimsMap.get(channel1.channelID).nickname = channel1.channelRemark;
                    }else {
                        uidClaimsMap.get(channel1.channelID).nickname = channel1.channelName;
                    }
                }
            }else {
                List<WKChannelMember> channelMembers = ChannelMembersDbManager.getInstance().queryWithUIDs(envelopeDetail.channelId, envelopeDetail.channelType, uidList);
                for(WKChannelMember channelMember: channelMembers) {
                    if(!TextUtils.isEmpty(channelMember.remark)){
                        uidClaimsMap.get(channelMember.memberUID).nickname = channelMember.remark;
                    }else if (!TextUtils.isEmpty(channelMember.memberRemark)){
                        uidClaimsMap.get(channelMember.memberUID).nickname = channelMember.memberRemark;
                    }else{
                        uidClaimsMap.get(channelMember.memberUID).nickname = channelMember.memberName;
                    }
                }
            }
            // Only a FINISHED envelope (matched in any letter case) of type LUCKY_SPLIT gets a
            // best-luck mark: the claim that Collections.max picks with the given comparator has
            // bestLuck set before the adapter is built.
            if ("FINISHED".equalsIgnoreCase(status) && "LUCKY_SPLIT".equals(envelopeDetail.type)) {
                Claims maxClaim = (Claims) Collections.max(claims, new g_2(13));
                if (maxClaim != null) {
                    maxClaim.bestLuck = true;
                }
            }
            // The adapter receives the same claims list, with the nicknames and bestLuck flag
            // applied above.
            FileAdapter listAdapter = new FileAdapter(R.layout.item_detail_claimed, 3, claims);
            wkVBinding.listView.setAdapter(listAdapter);
        }
        // Shows the user's own amount, e.g. amount 650 displays 6.50, and hides the label when the
        // user has no claim.
        Claims myClaim = findClaimOfUser(currentUserId, envelopeDetail);
        if (null != myClaim) {
            wkVBinding.labelOneView.setVisibility(View.VISIBLE);
            String myClaimAmount = String.format("%.2f", myClaim.amount / 100.0);
            wkVBinding.labelOneView.setText(myClaimAmount);
        } else {
            wkVBinding.labelOneView.setVisibility(View.GONE);
        }

        // Runs last, so the sender-or-config rule decides the final visibility of the divider, the
        // list and the tip label, overriding the status branch above.
        updateRefundViews();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Must use the same key as the registration in initView; a different key would leave that
        // listener registered.
        ChannelManager.getInstance().removeRefreshChannelInfo("redEnvelopeDetail");
    }

    /**
     * Shows the channel avatar and a "from" line. For channelType 2 the channel remark wins;
     * otherwise the fallback chain below is used, and other channel types use channelRemark, else
     * channelName.
     */
    public final void setChannelTitle(WKChannel channel) {
        wkVBinding.avatarView.showAvatar(channel, false);
        String channelTitle;
        if (channel.channelType == 2) {
            if (!TextUtils.isEmpty(channel.channelRemark)) {
                channelTitle = channel.channelRemark;
            } else {
                // 群聊：依次取成员备注、群内备注、频道名、成员名
                WKChannelMember member = ChannelMembersDbManager.getInstance()
                        .query(channel.channelID, channel.channelType, envelopeDetail.senderUid);
                String remark;
                if (member != null) {
                    remark = member.remark;
                    if (TextUtils.isEmpty(remark)) {
                        remark = member.memberRemark;
                    }
                } else {
                    // With no member row the remark starts empty, so the channel name is used
                    // next.
                    remark = "";
                }
                if (TextUtils.isEmpty(remark)) {
                    remark = channel.channelName;
                }
                // memberName is reached only when a member row exists and the remark, memberRemark
                // and channel name are all empty; with no member row, an empty channel name is
                // used as it is.
                channelTitle = TextUtils.isEmpty(remark) && member != null ? member.memberName : remark;
            }
        } else {
            channelTitle = !TextUtils.isEmpty(channel.channelRemark) ? channel.channelRemark : channel.channelName;
        }
        wkVBinding.labelFiveView.setText(getString(R.string.red_envelop_detail_from, channelTitle));
    }
}
