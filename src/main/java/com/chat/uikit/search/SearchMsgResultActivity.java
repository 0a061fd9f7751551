package com.chat.uikit.search;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;

/** Messages matching a search. */
public class SearchMsgResultActivity extends WKBaseActivity<SimpleBinding> {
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
