package com.chat.uikit.setting;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;

/** Security and privacy settings. */
public class SecureActivity extends WKBaseActivity<SimpleBinding> {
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
