/*
 * Settings screen for one chat whose only action is clearing its history behind a confirmation
 * dialog. The channel id comes from the intent in initView, and the clear row is built in
 * getViewBinding before initListener wires it.
 */
package com.chat.uikit.chat;

import android.app.AlertDialog;
import android.widget.TextView;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;
import com.chat.uikit.base.SimpleBinding;

import app.callback2.MultiCallback;

/** Settings of a one-to-one chat (extra "channelId"): the clearing of its history. */
public class ChatPersonalActivity extends WKBaseActivity<SimpleBinding> {
    public SimpleBinding binding;
    public String channelId;
    public TextView clearTv;

    /**
     * Resolves the string resource and passes the text to the base toast that takes a string.
     */
    public void showToast(int resId) {
        showToast(getString(resId));
    }

    @Override
    public SimpleBinding getViewBinding() {
        binding = new SimpleBinding(this);
        binding.titleTv.setText(R.string.chat_info);
        clearTv = new TextView(this);
        clearTv.setText(R.string.clear_history);
        binding.content.addView(clearTv);
        return binding;
    }

    public void initView() {
        channelId = getIntent().getStringExtra("channelId");
    }

    /** Clear history asks first; the dialog's answer (1 sure, 0 cancel) goes to MultiCallback, which clears on 1. */
    public void initListener() {
        // This single callback instance receives the answer of every dialog opened from this
        // screen, however often the row is tapped.
        MultiCallback confirm = new MultiCallback(this, 2);
        clearTv.setOnClickListener(v -> new AlertDialog.Builder(this).setMessage(R.string.clear_history)
                .setNegativeButton(R.string.cancel, (d, w) -> confirm.onClick(0))
                .setPositiveButton(R.string.sure, (d, w) -> confirm.onClick(1))
                .show());
    }
}
