/*
 * Shows a group's members as checkboxes for choosing who joins a call, then hands the choice back
 * to the caller. The view binding adds a search field, a row container and confirm and cancel
 * buttons. initView installs the adapter's onChanged handler before the base setup runs, so each
 * data change rebuilds the checkbox rows from adapter.data. Search text and row taps go to the
 * shared EventDispatcher. confirmSelection collects the rows whose checked flag is 1.
 */
package com.chat.uikit.group;

import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;

import com.chat.base.config.AppConfig;
import com.chat.uikit.R;
import com.lorvevan.wukongim.entity.WKChannelMember;

import java.util.ArrayList;
import java.util.List;

import app.dispatch3.DispatchRunnable;
import app.login.EventDispatcher;

/**
 * Picks group members for a call (extra "groupId", from the group chat's call buttons): a row
 * toggles its member and the search goes through EventDispatcher kind 22 (the user's own row cannot
 * be checked); confirm and cancel run DispatchRunnable. The checked uids are returned under "uids".
 */
public class ChooseVideoCallMembersActivity extends MemberListActivity {
    public static MemberListBinding getBinding(ChooseVideoCallMembersActivity activity) {
        return activity.memberBinding;
    }

    public final EventDispatcher events = new EventDispatcher(this, 22);
    public Button confirmBtn;
    public Button cancelBtn;

    @Override
    public MemberListBinding getViewBinding() {
        MemberListBinding binding = withSearchAndRows(super.getViewBinding());
        confirmBtn = addButton(binding, R.string.sure);
        cancelBtn = addButton(binding, R.string.cancel);
        return binding;
    }

    @Override
    public void initView() {
        // Installed before super.initView() runs. Each change clears all checkboxes and adds one
        // per row in adapter.data, so the boxes show row.checked as of the last change.
        adapter.onChanged = (start, count) -> {
            rows.removeAllViews();
            for (GroupMemberEntity row : adapter.data) {
                CheckBox box = new CheckBox(this);
                box.setText(row.member.memberName);
                box.setChecked(row.checked == 1);
                // The toggle is left to the dispatcher, keyed by the member's uid; row.checked is
                // not changed here.
                box.setOnClickListener(v -> events.onToggleCheck(row.member.memberUID));
                rows.addView(box);
            }
        };
        super.initView();
    }

    @Override
    protected void onMembers(List<WKChannelMember> list, boolean isFinished) {
        super.onMembers(list, isFinished);
        for (GroupMemberEntity row : adapter.data) {
            // Runs after the base class has taken the loaded members, and marks the signed-in
            // user's own row as not checkable (isCanCheck 0).
            if (row.member.memberUID.equals(AppConfig.getUid())) row.isCanCheck = 0;
        }
    }

    @Override
    public void initListener() {
        searchEt.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            public void afterTextChanged(android.text.Editable s) {
                // Trimmed, so leading or trailing spaces alone don't change the search.
                events.onTextInput(s.toString().trim());
            }
        });
        // Confirm runs through a member-pick callback that wraps this activity; cancel dispatches
        // on the activity itself.
        confirmBtn.setOnClickListener(v -> new DispatchRunnable(new app.members.MemberPickCallback(this), 29).run());
        cancelBtn.setOnClickListener(v -> new DispatchRunnable(this, 28).run());
    }

    /** Returns the checked members' uids and closes. */
    public void confirmSelection() {
        // Only rows with checked 1 and a member count. For example, rows checked 1, 0, 1 give two
        // uids. With none checked, an empty list is still returned with RESULT_OK.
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
