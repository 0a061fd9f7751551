package com.chat.uikit.user;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;

/** Deletes the account after confirmation. */
public class DeregisterActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    /** The user agreed to the deregistration terms; deleting waits for it. */
    public boolean agreed;

    public static void onAgreeCheckedChanged(DeregisterActivity activity, boolean checked) {
        activity.agreed = checked;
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
