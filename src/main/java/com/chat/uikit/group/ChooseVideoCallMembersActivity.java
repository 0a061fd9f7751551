package com.chat.uikit.group;

import android.content.Intent;

import java.util.ArrayList;

/** Picks group members for a video call; the checked uids are returned under "uids". */
public class ChooseVideoCallMembersActivity extends MemberListActivity {
    public static MemberListBinding getBinding(ChooseVideoCallMembersActivity activity) {
        return activity.memberBinding;
    }

    /** Returns the checked members' uids and closes. */
    public void confirmSelection() {
        ArrayList<String> uids = new ArrayList<>();
        for (GroupMemberEntity e : adapter.data) {
            if (e.checked == 1 && e.member != null) uids.add(e.member.memberUID);
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra("uids", uids);
        setResult(RESULT_OK, intent);
        finish();
    }
}
