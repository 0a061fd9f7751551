package com.chat.uikit.group;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;

/** Edits the user's remark for a group. */
public class WKSetGroupRemarkActivity extends WKBaseActivity<SimpleBinding> {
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
