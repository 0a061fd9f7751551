package com.chat.uikit.user;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;

/** Edits the remark of a user (extra "channelId"). */
public class SetUserRemarkActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public String channelID;

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        return binding;
    }

    public void initView() {
        channelID = getIntent().getStringExtra("channelId");
    }

    public void initListener() {
    }
}
