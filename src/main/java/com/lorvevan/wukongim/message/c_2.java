package com.lorvevan.wukongim.message;

import android.view.View;

import com.chat.uikit.chat.ChatActivity;

/**
 * Delayed step of the chat's new-message jump (ChatClickListener kind 1): loads the channel's
 * newest messages from the given order seq, then the jump shows its arrow again.
 */
public final class c_2 implements Runnable {
    public final ChatActivity activity;
    public final int kind;
    public final long orderSeq;

    public c_2(ChatActivity activity, int kind, long orderSeq) {
        this.activity = activity;
        this.kind = kind;
        this.orderSeq = orderSeq;
    }

    @Override
    public void run() {
        activity.loadMessages(0, true, orderSeq, true);
        activity.isLoadingLatest = false;
        activity.binding.newMsgLayout.progressView.setVisibility(View.GONE);
        activity.binding.newMsgLayout.arrowIv.setVisibility(View.VISIBLE);
        activity.updateNewMsgLayout();
    }
}
