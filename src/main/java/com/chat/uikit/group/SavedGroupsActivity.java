package com.chat.uikit.group;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;
import com.chat.uikit.base.ItemListAdapter;

/** Groups saved to the contacts. */
public class SavedGroupsActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public final ItemListAdapter<GroupEntity> adapter = new ItemListAdapter<>();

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
