package com.chat.uikit.group;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.chat.base.base.WKBaseActivity;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannelMember;

import java.util.List;

/** Base of the group member screens: pages the members of the group in extra "groupId", with search. */
public abstract class MemberListActivity extends WKBaseActivity<MemberListBinding> {
    public static final int PAGE_SIZE = 50;
    public MemberListBinding memberBinding;
    public final MemberAdapter adapter = new MemberAdapter();
    public String groupId;
    public String searchKey;
    public int page = 1;
    /** The search field and the member rows of the screens that search and pick members. */
    public EditText searchEt;
    public LinearLayout rows;

    @Override
    public MemberListBinding getViewBinding() {
        memberBinding = new MemberListBinding(this);
        return memberBinding;
    }

    /** Puts a search field above the list and member rows into it. */
    protected MemberListBinding withSearchAndRows(MemberListBinding binding) {
        searchEt = new EditText(this);
        rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        binding.root.addView(searchEt, 1);
        binding.refreshLayout.addView(rows);
        return binding;
    }

    /** Adds a button with the given text below the list. */
    protected Button addButton(MemberListBinding binding, int text) {
        Button button = new Button(this);
        button.setText(text);
        binding.root.addView(button);
        return button;
    }

    public void initView() {
        groupId = getIntent().getStringExtra("groupId");
        loadMembers();
    }

    public void initListener() {
    }

    /** Loads the current page (local store first, then the server through the SDK hook). */
    public void loadMembers() {
        WKIM.getInstance().getChannelMembersManager().getWithPageOrSearch(groupId, (byte) 2, searchKey, page, PAGE_SIZE, this::onMembers);
    }

    /** Page 1 replaces the rows, later pages append; deleted members are skipped. */
    protected void onMembers(List<WKChannelMember> list, boolean isFinished) {
        if (page == 1) adapter.data.clear();
        // The server's page repeats rows the local store already gave: a member shows once.
        java.util.Set<String> shown = new java.util.HashSet<>();
        for (GroupMemberEntity row : adapter.data) if (row.member != null) shown.add(row.member.memberUID);
        for (WKChannelMember m : list) {
            if (m != null && m.isDeleted == 0 && shown.add(m.memberUID)) adapter.data.add(new GroupMemberEntity(m));
        }
        adapter.notifyDataSetChanged();
    }
}
