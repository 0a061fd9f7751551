package com.chat.uikit.user;

import com.chat.uikit.R;

import app.dispatch.FileHelperClickListener;

/** The file helper shortcut: a button that opens its chat (kind 0) and a back button (other kinds). */
public class WKFileHelperActivity extends ShortcutActivity {
    public WKFileHelperActivity() {
        super(R.string.file_helper, R.string.file_helper_desc);
    }

    /** Any other button goes back. */
    public static void handleClick(WKFileHelperActivity activity) {
        activity.finish();
    }

    @Override
    public void initListener() {
        sendMsgBtn.setOnClickListener(new FileHelperClickListener(this, 0));
        backBtn.setOnClickListener(new FileHelperClickListener(this, 1));
    }
}
