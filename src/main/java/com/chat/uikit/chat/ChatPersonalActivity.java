package com.chat.uikit.chat;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;

/** Settings of a one-to-one chat (extra "channelId"). */
public class ChatPersonalActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public String channelId;

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        return binding;
    }

    public void initView() {
        channelId = getIntent().getStringExtra("channelId");
    }

    public void initListener() {
    }
}
