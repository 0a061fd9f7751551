package com.chat.uikit.group;

import java.util.ArrayList;

/** Picks group members to remove. */
public class DeleteGroupMemberActivity extends MemberListActivity {
    public static MemberListBinding getBinding(DeleteGroupMemberActivity activity) {
        return activity.memberBinding;
    }

    public final ArrayList<String> selectedUids = new ArrayList<>();
}
