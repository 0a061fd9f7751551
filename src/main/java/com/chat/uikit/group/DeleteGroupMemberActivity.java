/*
 * Lists a group's members as checkboxes for choosing whom to remove, then sends the removal to the
 * server. Selection lives in selectedUids, and the onChanged handler rebuilds every checkbox from
 * it on each data change. A tap on an unselected row adds its uid, sets row.checked to 1 and
 * notifies the adapter. A tap on a selected row goes to the EventDispatcher instead. Search text
 * goes to the same dispatcher, and the delete button posts the selected uids.
 */
package com.chat.uikit.group;

import android.widget.Button;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;

import java.util.ArrayList;

import app.login.EventDispatcher;

/**
 * Picks group members to remove (extra "groupId", from the group management): a row checks its
 * member, a checked row is unchecked through EventDispatcher kind 23, which also searches.
 */
public class DeleteGroupMemberActivity extends MemberListActivity {
    public static MemberListBinding getBinding(DeleteGroupMemberActivity activity) {
        return activity.memberBinding;
    }

    /**
     * Decides each box's checked state at rebuild. A uid is added only when absent, so the list
     * holds no duplicates.
     */
    public final ArrayList<String> selectedUids = new ArrayList<>();
    public final EventDispatcher events = new EventDispatcher(this, 23);
    public Button deleteBtn;

    @Override
    public MemberListBinding getViewBinding() {
        MemberListBinding binding = withSearchAndRows(super.getViewBinding());
        deleteBtn = addButton(binding, R.string.delete);
        return binding;
    }

    @Override
    public void initView() {
        adapter.onChanged = (start, count) -> {
            rows.removeAllViews();
            for (GroupMemberEntity row : adapter.data) {
                String uid = row.member.memberUID;
                CheckBox box = new CheckBox(this);
                box.setText(row.member.memberName);
                box.setChecked(selectedUids.contains(uid));
                // Already selected: unchecking is left to the dispatcher, keyed by uid.
                box.setOnClickListener(v -> {
                    if (selectedUids.contains(uid)) {
                        events.onToggleCheck(uid);
                        return;
                    }
                    // Both the list and the row flag are set before the notify, so the rebuild
                    // shows the box checked.
                    selectedUids.add(uid);
                    row.checked = 1;
                    adapter.notifyDataSetChanged();
                });
                rows.addView(box);
            }
        };
        memberBinding.titleTv.setText(R.string.group_remove_members);
        super.initView();
    }

    @Override
    public void initListener() {
        searchEt.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            public void afterTextChanged(android.text.Editable s) {
                events.onTextInput(s.toString().trim());
            }
        });
        deleteBtn.setOnClickListener(v -> {
            // With nothing selected the button does nothing, so no empty removal is sent.
            if (selectedUids.isEmpty()) return;
            JSONObject body = new JSONObject();
            // A copy of the list goes into the body; for example, two selected members send
            // "members" with their two uids.
            body.put("members", new ArrayList<>(selectedUids));
            new WKBaseModel().request(WKBaseModel.createService(group.GroupService.class).removeMembers(groupId, body), new callback.ActionCallback(this, 5));
        });
    }
}
