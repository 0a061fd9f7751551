/*
 * Looks up and saves channel members through an EntityStore of kind "member". Each member is keyed
 * by channel type, channel id and member uid, and is tagged with its channel so a whole channel
 * can be read at once.
 */
package com.lorvevan.wukongim.db;

import com.lorvevan.wukongim.entity.WKChannelMember;

import java.util.ArrayList;
import java.util.List;

/** Store of channel members, per channel and member uid, in the user's SQLite store. */
public class ChannelMembersDbManager {
    private static final ChannelMembersDbManager INSTANCE = new ChannelMembersDbManager();
    private final EntityStore<WKChannelMember> members = new EntityStore<>("member", WKChannelMember.class);

    public static ChannelMembersDbManager getInstance() {
        return INSTANCE;
    }

    private static String key(String channelId, byte channelType, String uid) {
        // Channel "g1" of type 2 with member "u1" gives the key "2_g1_u1".
        return channelType + "_" + channelId + "_" + uid;
    }

    public WKChannelMember query(String channelId, byte channelType, String uid) {
        if (channelId == null || uid == null) return null;
        return members.get(key(channelId, channelType, uid));
    }

    public List<WKChannelMember> queryWithUIDs(String channelId, byte channelType, List<String> uids) {
        List<WKChannelMember> list = new ArrayList<>();
        if (channelId == null || uids == null) return list;
        // Each uid is looked up on its own; unknown or null uids are left out, so the results keep
        // the order of uids but may be fewer.
        for (String uid : uids) {
            WKChannelMember m = query(channelId, channelType, uid);
            if (m != null) list.add(m);
        }
        return list;
    }

    /** All members of a channel, in no particular order. */
    public List<WKChannelMember> queryAll(String channelId, byte channelType) {
        return channelId == null ? new ArrayList<>() : members.channel(channelId, channelType);
    }

    public void insertOrUpdate(WKChannelMember member) {
        // A member missing a channel id or uid is not stored; saving the same channel and uid
        // again replaces the stored member.
        if (member != null && member.channelID != null && member.memberUID != null) {
            members.put(key(member.channelID, member.channelType, member.memberUID), member.channelID, member.channelType, member);
        }
    }
}
