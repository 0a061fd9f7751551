package com.chat.uikit.chat;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;

/** Shows the messages inside a merged-forward message (extra "clientMsgNo"). */
public class ChatMultiForwardDetailActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public String clientMsgNo;

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        return binding;
    }

    public void initView() {
        clientMsgNo = getIntent().getStringExtra("clientMsgNo");
    }

    public void initListener() {
    }
}
