/*
 * Lets the owner pick the member who becomes the new group owner. It reuses MemberListActivity's
 * paging and adds a search field, member rows and a load-more button. initView sets the row
 * renderer before super.initView starts the first load. Tapping a member sends the transfer
 * request at once.
 */
package com.chat.uikit.group;

import android.widget.Button;
import android.widget.TextView;

import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;

/**
 * Picks the member who becomes the new group owner (extra "groupId", from the group management):
 * a search through EventDispatcher's else-branch, the next page through chat.dispatch.CallbackDispatcher;
 * a tapped member gets the group and the screen closes.
 */
public class TransferOwnerActivity extends MemberListActivity {
    public static MemberListBinding getBinding(TransferOwnerActivity activity) {
        return activity.memberBinding;
    }

    public Button moreBtn;

    @Override
    public MemberListBinding getViewBinding() {
        // The base binding gets the search field and rows first, then the load-more button below
        // the list.
        MemberListBinding binding = withSearchAndRows(super.getViewBinding());
        moreBtn = addButton(binding, R.string.load_more);
        return binding;
    }

    @Override
    public void initView() {
        adapter.onChanged = (start, count) -> {
            rows.removeAllViews();
            for (GroupMemberEntity row : adapter.data) {
                TextView name = new TextView(this);
                // row.member is never null here, because onMembers only adds rows built from
                // non-null members.
                name.setText(row.member.memberName);
                // Each row sends the transfer for its own member, with no confirmation step.
                name.setOnClickListener(v -> new WKBaseModel().request(WKBaseModel.createService(group.GroupService.class)
                        .transferOwner(groupId, row.member.memberUID), new callback.ActionCallback(this, 5)));
                rows.addView(name);
            }
        };
        memberBinding.titleTv.setText(R.string.group_transfer_owner);
        // Must come after the renderer is set, because this starts the first page load.
        super.initView();
    }

    @Override
    public void initListener() {
        app.login.EventDispatcher events = new app.login.EventDispatcher(this, 24);
        moreBtn.setOnClickListener(v -> new chat.dispatch.CallbackDispatcher(this, 0).incrementAndRefresh());
        searchEt.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            public void afterTextChanged(android.text.Editable s) {
                // The trimmed text is passed on, so surrounding spaces do not change the search.
                events.onTextInput(s.toString().trim());
            }
        });
    }
}
