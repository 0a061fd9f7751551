package com.chat.uikit.search;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;

/** Phone contacts that use the app. */
public class MailListActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        return binding;
    }

    public void initView() {
    }

    public void initListener() {
    }
}
