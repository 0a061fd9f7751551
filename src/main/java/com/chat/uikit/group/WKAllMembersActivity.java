/*
 * Lists every member of a group, with search and a load-more button, and opens a member's detail
 * when a row is tapped. It builds its own search field, rows and button and renders rows with the
 * member's remark or name. showMembers merges local and server rows into the adapter, clearing
 * first when on page 1.
 */
package com.chat.uikit.group;

import com.lorvevan.wukongim.entity.WKChannelMember;

import java.util.List;

/** Shows every member of a group; a row opens the member's detail in the group. */
public class WKAllMembersActivity extends MemberListActivity {
    /**
     * These two fields hide MemberListActivity's searchEt and rows; code in this class uses these,
     * and the base fields stay unset on this screen.
     */
    public android.widget.EditText searchEt;
    public android.widget.LinearLayout rows;
    /** Loads the next page (EventDispatcher's load-more). */
    public android.widget.Button moreBtn;

    @Override
    public MemberListBinding getViewBinding() {
        MemberListBinding binding = super.getViewBinding();
        searchEt = new android.widget.EditText(this);
        rows = new android.widget.LinearLayout(this);
        rows.setOrientation(android.widget.LinearLayout.VERTICAL);
        moreBtn = new android.widget.Button(this);
        moreBtn.setText(com.chat.uikit.R.string.load_more);
        binding.root.addView(searchEt, 1);
        binding.refreshLayout.addView(rows);
        binding.root.addView(moreBtn);
        return binding;
    }

    @Override
    public void initView() {
        adapter.onChanged = (start, count) -> {
            rows.removeAllViews();
            for (GroupMemberEntity row : adapter.data) {
                android.widget.TextView name = new android.widget.TextView(this);
                // A non-empty remark is shown in place of the member's name.
                name.setText(android.text.TextUtils.isEmpty(row.member.memberRemark) ? row.member.memberName : row.member.memberRemark);
                // A member opens its detail in the group (the owner's member settings).
                name.setOnClickListener(v -> startActivity(new android.content.Intent(this, com.chat.uikit.user.UserDetailActivity.class)
                        .putExtra("uid", row.member.memberUID).putExtra("groupNo", groupId)));
                rows.addView(name);
            }
        };
        // Called after onChanged is set so the first loaded page is rendered.
        super.initView();
    }

    @Override
    public void initListener() {
        app.login.EventDispatcher events = new app.login.EventDispatcher(this, 0);
        moreBtn.setOnClickListener(v -> events.incrementPage());
        searchEt.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            /** A search starts again from the first page. */
            public void afterTextChanged(android.text.Editable s) {
                // The trimmed text goes into the base class's searchKey, which loadMembers passes
                // to the member query.
                searchKey = s.toString().trim();
                events.setAllMembersSelected();
            }
        });
    }

    public static MemberListBinding getBinding(WKAllMembersActivity activity) {
        return activity.memberBinding;
    }

    /** Shows members: the given rows, then the server rows of result (either may hold WKChannelMember or GroupMemberEntity). */
    public static void showMembers(WKAllMembersActivity activity, List members, List result) {
        // Page 1 starts the list over; later pages append to what is shown.
        if (activity.page == 1) activity.adapter.data.clear();
        add(activity, members);
        add(activity, result);
        activity.adapter.notifyDataSetChanged();
    }

    private static void add(WKAllMembersActivity activity, List list) {
        // A null list adds nothing, so either argument may be absent.
        if (list == null) return;
        for (Object o : list) {
            // GroupMemberEntity rows are added as given, WKChannelMember objects are wrapped, and
            // any other type is skipped; unlike onMembers, there is no duplicate or deleted check
            // here.
            if (o instanceof GroupMemberEntity) activity.adapter.data.add((GroupMemberEntity) o);
            else if (o instanceof WKChannelMember) activity.adapter.data.add(new GroupMemberEntity((WKChannelMember) o));
        }
    }
}
