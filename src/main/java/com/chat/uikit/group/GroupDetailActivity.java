/*
 * Shows a group's title and five entry rows that each open another group screen for the same group
 * number. getViewBinding builds the rows in code, and initListener attaches their clicks
 * afterwards, so it relies on those fields being set. initView reads the group number from the
 * intent, shows the locally stored channel, and registers a channel-refresh listener that keeps
 * the title current. onDestroy removes that listener with the same instance-based key.
 */
package com.chat.uikit.group;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;
import com.chat.uikit.base.SimpleBinding;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;

/**
 * A group's details (extra "channelId", from the chat's title): its name and the entries of the
 * members, the group management, the QR code, the user's remark and the message search.
 */
public class GroupDetailActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public String groupNo;
    public TextView manageTv;
    public TextView membersTv;
    public TextView qrTv;
    public TextView remarkTv;
    public TextView searchTv;

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        manageTv = new TextView(this);
        manageTv.setText(R.string.group_manage);
        rows.addView(manageTv);
        membersTv = new TextView(this);
        membersTv.setText(R.string.group_members);
        rows.addView(membersTv);
        qrTv = new TextView(this);
        qrTv.setText(R.string.group_qr);
        rows.addView(qrTv);
        remarkTv = new TextView(this);
        remarkTv.setText(R.string.group_remark);
        rows.addView(remarkTv);
        searchTv = new TextView(this);
        searchTv.setText(R.string.search_msg);
        rows.addView(searchTv);
        binding.content.addView(rows);
        return binding;
    }

    public void initView() {
        groupNo = getIntent().getStringExtra("channelId");
        // Channel type 2 is the same type the refresh listener filters on, so the first title and
        // later updates come from the same kind of channel.
        showName(WKIM.getInstance().getChannelManager().getChannel(groupNo, (byte) 2));
        // The group saved later (a remark, a new name) shows as it is now, on return and in one opened before the save arrives.
        WKIM.getInstance().getChannelManager().addOnRefreshChannelInfo(listenerKey(), (changed, end) -> {
            // Refreshes for other channels or other channel types reach this listener too, so only
            // the matching group renames the title.
            if (changed.channelType == 2 && groupNo.equals(changed.channelID)) showName(changed);
        });
    }

    private void showName(WKChannel channel) {
        // A missing channel shows the raw group number, and an empty remark falls back to the
        // channel name; for example, remark "" and name "Team" shows "Team".
        binding.titleTv.setText(channel == null ? groupNo
                : TextUtils.isEmpty(channel.channelRemark) ? channel.channelName : channel.channelRemark);
    }

    private String listenerKey() {
        // The identity hash makes the key differ per instance, so two open detail screens register
        // separate listeners and neither removes the other's.
        return "GroupDetailActivity" + System.identityHashCode(this);
    }

    @Override
    protected void onDestroy() {
        // Uses the same key as the registration; without this the manager would keep calling a
        // listener that holds the destroyed activity.
        WKIM.getInstance().getChannelManager().removeRefreshChannelInfo(listenerKey());
        super.onDestroy();
    }

    public void initListener() {
        // Every group screen here receives the number under "groupId", while the message search on
        // the last row takes "channelId" plus channel type 2.
        manageTv.setOnClickListener(v -> startActivity(new Intent(this, GroupManageActivity.class).putExtra("groupId", groupNo)));
        membersTv.setOnClickListener(v -> startActivity(new Intent(this, WKAllMembersActivity.class).putExtra("groupId", groupNo)));
        qrTv.setOnClickListener(v -> startActivity(new Intent(this, GroupQrActivity.class).putExtra("groupId", groupNo)));
        remarkTv.setOnClickListener(v -> startActivity(new Intent(this, WKSetGroupRemarkActivity.class).putExtra("groupId", groupNo)));
        searchTv.setOnClickListener(v -> startActivity(new Intent(this, com.chat.uikit.search.SearchMsgResultActivity.class)
                .putExtra("channelId", groupNo).putExtra("channelType", (byte) 2)));
    }
}
