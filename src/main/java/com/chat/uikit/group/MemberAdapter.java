package com.chat.uikit.group;

import com.chat.uikit.base.ItemListAdapter;

/** Rows of a member list screen; searchKey is highlighted by the row views. */
public class MemberAdapter extends ItemListAdapter<GroupMemberEntity> {
}
