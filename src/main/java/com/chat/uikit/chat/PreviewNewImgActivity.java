package com.chat.uikit.chat;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;

/** Previews a newly taken image; the chosen file path is returned under "path". */
public class PreviewNewImgActivity extends WKBaseActivity<SimpleBinding> {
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
