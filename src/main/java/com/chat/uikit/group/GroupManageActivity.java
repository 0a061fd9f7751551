package com.chat.uikit.group;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;

/** Group management (extra "groupId"). */
public class GroupManageActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public String groupId;

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        return binding;
    }

    public void initView() {
        groupId = getIntent().getStringExtra("groupId");
    }

    public void initListener() {
    }
}
