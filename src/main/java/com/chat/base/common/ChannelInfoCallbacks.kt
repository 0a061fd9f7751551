package com.chat.base.common

import com.lorvevan.wukongim.entity.WKChannel
import com.lorvevan.wukongim.manager.ChannelManager

/**
 * Callback that stores fetched channel details into the IM channel cache, keyed by channelId and
 * channelType. Kotlin callers write ChannelInfoCallback(id, type) to get one.
 */
fun ChannelInfoCallback(channelId: String?, channelType: Byte): ChannelInfoCallback =
    ChannelInfoCallback { code, _, info ->
        if (code == 200 && info != null) {
            val channel = WKChannel()
            channel.channelID = info.channel_id ?: channelId
            channel.channelType = channelType
            channel.channelName = info.name
            channel.channelRemark = info.remark
            channel.avatar = info.logo
            channel.status = info.status
            channel.mute = info.mute
            channel.top = info.stick
            channel.receipt = info.receipt
            channel.follow = info.follow
            // The channel's settings (a group's group_type) as the SDK keeps them.
            channel.remoteExtraMap = info.extra?.let { HashMap(it) }
            ChannelManager.getInstance().saveOrUpdateChannel(channel)
        }
    }
