package com.chat.uikit.group;

/** Picks the member who becomes the new group owner. */
public class TransferOwnerActivity extends MemberListActivity {
    public static MemberListBinding getBinding(TransferOwnerActivity activity) {
        return activity.memberBinding;
    }
}
