package com.chat.uikit.search;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;

/** Finds users to add as friends. */
public class AddFriendsActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    /** Flag value of the default (scan) entry. */
    public static final int DEFAULT_FLAG = 0;
    /** Binding of the search bar, once the search module provides it. */
    public Object searchBinding;

    public static Object bindingForSearch(AddFriendsActivity activity) {
        return activity.searchBinding;
    }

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
