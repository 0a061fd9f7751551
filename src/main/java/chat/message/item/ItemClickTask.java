/*
 * Runnable for a tap on a conversation row: run() reads the adapter item at position and, when it
 * is a ChatConversationMsg carrying a uiConversationMsg, starts ChatActivity with that
 * conversation's channelId and channelType as extras.
 */
package chat.message.item;

import android.content.Intent;
import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.enity.ChatConversationMsg;
import com.chat.uikit.fragment.ChatFragment;

/** Tap on a conversation row (action 2): opens that conversation's chat. */
public final class ItemClickTask implements Runnable {
    public final ChatFragment fragment;
    public final BaseQuickAdapter adapter;
    public final int position;
    public final View view;
    public final int action;

    public ItemClickTask(ChatFragment fragment, BaseQuickAdapter adapter, int position, View view, int action) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.position = position;
        this.view = view;
        this.action = action;
    }

    @Override
    public void run() {
        Object item = adapter.getData().get(position);
        // Rows of another type, or without a uiConversationMsg, end the tap with nothing opened.
        if (!(item instanceof ChatConversationMsg) || ((ChatConversationMsg) item).uiConversationMsg == null) return;
        ChatConversationMsg msg = (ChatConversationMsg) item;
        // The intent is built on the fragment's activity; requireActivity throws if the fragment
        // is no longer attached.
        Intent intent = new Intent(fragment.requireActivity(), ChatActivity.class);
        intent.putExtra("channelId", msg.uiConversationMsg.channelID);
        intent.putExtra("channelType", msg.uiConversationMsg.channelType);
        fragment.startActivity(intent);
    }
}
