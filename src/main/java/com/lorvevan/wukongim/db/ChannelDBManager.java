/*
 * Looks up and saves channels through an EntityStore of kind "channel", addressing each channel by
 * a key built from its type and id.
 */
package com.lorvevan.wukongim.db;

import com.lorvevan.wukongim.entity.WKChannel;

import java.util.ArrayList;
import java.util.List;

/** Store of channels, keyed by type and id, in the user's SQLite store. */
public class ChannelDBManager {
    private static final ChannelDBManager INSTANCE = new ChannelDBManager();
    private final EntityStore<WKChannel> channels = new EntityStore<>("channel", WKChannel.class);

    public static ChannelDBManager getInstance() {
        return INSTANCE;
    }

    private static String key(String channelId, byte channelType) {
        // The type comes first, then the id: channel "abc" of type 2 gets the key "2_abc".
        return channelType + "_" + channelId;
    }

    public WKChannel query(String channelId, byte channelType) {
        return channelId == null ? null : channels.get(key(channelId, channelType));
    }

    public List<WKChannel> queryWithChannelIdsAndChannelType(List<String> channelIds, byte channelType) {
        List<WKChannel> list = new ArrayList<>();
        if (channelIds == null) return list;
        // Missing channels and null ids are skipped, so the result can be shorter than channelIds
        // but keeps their order.
        for (String id : channelIds) {
            WKChannel c = query(id, channelType);
            if (c != null) list.add(c);
        }
        return list;
    }

    public void insertOrUpdate(WKChannel channel) {
        // A channel without an id is dropped silently; a later save with the same type and id
        // overwrites the earlier one.
        if (channel != null && channel.channelID != null) {
            channels.put(key(channel.channelID, channel.channelType), channel.channelID, channel.channelType, channel);
        }
    }
}
