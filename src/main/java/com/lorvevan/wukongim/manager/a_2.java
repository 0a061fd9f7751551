package com.lorvevan.wukongim.manager;

import com.chat.base.common.ChannelInfoCallback;
import com.chat.base.entity.ChannelInfoEntity;
import com.lorvevan.wukongim.interfaces.IChannelMemberInfoListener;

/**
 * Callback of a member-info request that was served by fetching the member's personal channel:
 * once the server answers, the channel's members are synced so the member record is refreshed.
 */
public final class a_2 implements ChannelInfoCallback {
    public final String channelId;
    public final byte channelType;
    public final IChannelMemberInfoListener listener;

    public a_2(String channelId, byte channelType, IChannelMemberInfoListener listener) {
        this.channelId = channelId;
        this.channelType = channelType;
        this.listener = listener;
    }

    @Override
    public void onChannelInfo(int code, String msg, ChannelInfoEntity entity) {
        if (code == 200) ChannelMembersManager.getInstance().syncMembers(channelId, channelType);
    }
}
