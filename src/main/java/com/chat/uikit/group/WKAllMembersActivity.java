package com.chat.uikit.group;

import com.lorvevan.wukongim.entity.WKChannelMember;

import java.util.List;

/** Shows every member of a group. */
public class WKAllMembersActivity extends MemberListActivity {
    public static MemberListBinding getBinding(WKAllMembersActivity activity) {
        return activity.memberBinding;
    }

    /** Shows members: the given rows, then the server rows of result (either may hold WKChannelMember or GroupMemberEntity). */
    public static void showMembers(WKAllMembersActivity activity, List members, List result) {
        if (activity.page == 1) activity.adapter.data.clear();
        add(activity, members);
        add(activity, result);
        activity.adapter.notifyDataSetChanged();
    }

    private static void add(WKAllMembersActivity activity, List list) {
        if (list == null) return;
        for (Object o : list) {
            if (o instanceof GroupMemberEntity) activity.adapter.data.add((GroupMemberEntity) o);
            else if (o instanceof WKChannelMember) activity.adapter.data.add(new GroupMemberEntity((WKChannelMember) o));
        }
    }
}
