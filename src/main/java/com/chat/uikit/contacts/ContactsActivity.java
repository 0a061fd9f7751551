package com.chat.uikit.contacts;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.base.SimpleBinding;
import com.lorvevan.wukongim.entity.WKChannel;

import io.reactivex.rxjava3.core.ObservableEmitter;

/** The contacts list. */
public class ContactsActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    /** Emits the channel (when there is one) and completes. */
    public static void subscribeChannel(ContactsActivity activity, WKChannel channel, ObservableEmitter<Object> emitter) {
        if (channel != null) emitter.onNext(channel);
        emitter.onComplete();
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
