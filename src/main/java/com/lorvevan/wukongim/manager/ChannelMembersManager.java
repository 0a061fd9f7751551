/*
 * Reads and writes channel members through ChannelMembersDbManager and falls back on app hooks
 * when the store lacks data. getMember reads the store first and asks the member-info hook only on
 * a miss, saving both the hook's direct answer and any later answer it sends through its listener.
 * getWithPageOrSearch filters and pages the stored members in memory, hands that page over at
 * once, then asks the list hook for the server's page, which is saved and then delivered on the
 * main thread. Each hook is a single slot, so setting one replaces the last.
 */
package com.lorvevan.wukongim.manager;

import com.lorvevan.wukongim.db.ChannelMembersDbManager;
import com.lorvevan.wukongim.entity.WKChannelMember;
import com.lorvevan.wukongim.interfaces.IGetChannelMemberInfo;
import com.lorvevan.wukongim.interfaces.IGetChannelMemberList;
import com.lorvevan.wukongim.interfaces.IGetChannelMemberListResult;
import com.lorvevan.wukongim.interfaces.ISyncChannelMembers;

import java.util.ArrayList;
import java.util.List;

/** Channel members: lookup, saving, remarks and the app hooks that load them from the server. */
public class ChannelMembersManager extends BaseManager {
    private static final ChannelMembersManager INSTANCE = new ChannelMembersManager();
    private IGetChannelMemberInfo getMemberInfo;
    private IGetChannelMemberList getMemberList;
    private ISyncChannelMembers syncMembers;

    public static ChannelMembersManager getInstance() {
        return INSTANCE;
    }

    /** The stored member; when missing, the app hook is asked and its answer saved. */
    public WKChannelMember getMember(String channelId, byte channelType, String uid) {
        WKChannelMember member = ChannelMembersDbManager.getInstance().query(channelId, channelType, uid);
        if (member == null && getMemberInfo != null && uid != null) {
            // The lambda covers a hook that answers later: that member is saved, but this call has
            // already returned, so the caller gets only the hook's direct return value, which may
            // be null.
            member = getMemberInfo.onResult(channelId, channelType, uid, m -> {
                if (m != null) save(m);
            });
            if (member != null) save(member);
        }
        return member;
    }

    /** Highest member version stored for the channel, for incremental sync. */
    public long getMaxVersion(String channelId, byte channelType) {
        long max = 0;
        for (WKChannelMember m : ChannelMembersDbManager.getInstance().queryAll(channelId, channelType)) {
            // A channel with no stored members gives 0, so the sync starts from the beginning.
            max = Math.max(max, m.version);
        }
        return max;
    }

    public void save(WKChannelMember member) {
        ChannelMembersDbManager.getInstance().insertOrUpdate(member);
    }

    public void save(List<WKChannelMember> members) {
        if (members == null) return;
        for (WKChannelMember m : members) save(m);
    }

    public void updateRemarkName(String channelId, byte channelType, String uid, String remark) {
        WKChannelMember member = ChannelMembersDbManager.getInstance().query(channelId, channelType, uid);
        if (member == null) return;
        member.memberRemark = remark;
        save(member);
    }

    /** Local members first (matching keyword if given), then the server's page through the hook. */
    public void getWithPageOrSearch(String channelId, byte channelType, String keyword, int page, int limit, IGetChannelMemberListResult result) {
        List<WKChannelMember> local = new ArrayList<>();
        for (WKChannelMember m : ChannelMembersDbManager.getInstance().queryAll(channelId, channelType)) {
            // An empty or null keyword keeps every member; otherwise it is a case-sensitive
            // substring match on the name or the remark.
            if (keyword == null || keyword.isEmpty() || (m.memberName != null && m.memberName.contains(keyword))
                    || (m.memberRemark != null && m.memberRemark.contains(keyword))) {
                local.add(m);
            }
        }
        // Pages count from 1. With 45 matches, page 3 and limit 20: from = min(45, 40) = 40 and
        // the end is min(45, 60) = 45, so 5 members. Page 0 or below clamps to 0, and a page past
        // the end gives an empty list.
        int from = Math.min(local.size(), Math.max(0, (page - 1) * limit));
        // subList is only a view of local, so it is copied before it is handed to the caller.
        List<WKChannelMember> pageList = new ArrayList<>(local.subList(from, Math.min(local.size(), from + limit)));
        if (getMemberList == null) {
            // Without a list hook the local page is the final answer, so isFinished is true.
            result.onResult(pageList, true);
            return;
        }
        // The local page goes out first on the caller's thread, marked as not final.
        result.onResult(pageList, false);
        getMemberList.request(channelId, channelType, keyword, page, limit, list -> {
            // The server's members are stored before the listener sees them, so a later getMember
            // finds them locally.
            save(list);
            runOnMainThread(() -> result.onResult(list, true));
        });
    }

    /** Has the app sync a channel's members from the server. */
    public void syncMembers(String channelId, byte channelType) {
        if (syncMembers != null) syncMembers.onSyncChannelMembers(channelId, channelType);
    }

    public void addOnGetChannelMemberListener(IGetChannelMemberInfo listener) {
        this.getMemberInfo = listener;
    }

    public void addOnGetChannelMembersListener(IGetChannelMemberList listener) {
        this.getMemberList = listener;
    }

    public void addOnSyncChannelMembers(ISyncChannelMembers listener) {
        this.syncMembers = listener;
    }
}
