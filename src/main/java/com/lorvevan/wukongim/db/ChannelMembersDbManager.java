package com.lorvevan.wukongim.db;

import com.lorvevan.wukongim.entity.WKChannelMember;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Store of channel members, per channel and member uid. */
public class ChannelMembersDbManager {
    private static final ChannelMembersDbManager INSTANCE = new ChannelMembersDbManager();
    private final Map<String, Map<String, WKChannelMember>> members = new ConcurrentHashMap<>();

    public static ChannelMembersDbManager getInstance() {
        return INSTANCE;
    }

    private Map<String, WKChannelMember> channel(String channelId, byte channelType) {
        return members.computeIfAbsent(channelType + "_" + channelId, k -> new ConcurrentHashMap<>());
    }

    public WKChannelMember query(String channelId, byte channelType, String uid) {
        if (channelId == null || uid == null) return null;
        return channel(channelId, channelType).get(uid);
    }

    public List<WKChannelMember> queryWithUIDs(String channelId, byte channelType, List<String> uids) {
        List<WKChannelMember> list = new ArrayList<>();
        if (channelId == null || uids == null) return list;
        Map<String, WKChannelMember> map = channel(channelId, channelType);
        for (String uid : uids) {
            WKChannelMember m = uid == null ? null : map.get(uid);
            if (m != null) list.add(m);
        }
        return list;
    }

    /** All members of a channel, in no particular order. */
    public List<WKChannelMember> queryAll(String channelId, byte channelType) {
        return channelId == null ? new ArrayList<>() : new ArrayList<>(channel(channelId, channelType).values());
    }

    public void insertOrUpdate(WKChannelMember member) {
        if (member != null && member.channelID != null && member.memberUID != null) {
            channel(member.channelID, member.channelType).put(member.memberUID, member);
        }
    }
}
