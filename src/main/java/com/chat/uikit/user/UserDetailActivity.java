package com.chat.uikit.user;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;

/** Profile of another user (extras "uid", "groupNo", "vercode"). */
public class UserDetailActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public String uid;
    public String groupNo;

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        return binding;
    }

    public void initView() {
        uid = getIntent().getStringExtra("uid");
        groupNo = getIntent().getStringExtra("groupNo");
    }

    public void initListener() {
    }
}
