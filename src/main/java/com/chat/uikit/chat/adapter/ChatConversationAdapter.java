package com.chat.uikit.chat.adapter;

import com.chat.uikit.base.ItemListAdapter;
import com.chat.uikit.enity.ChatConversationMsg;

/** Rows of the conversation list. */
public class ChatConversationAdapter extends ItemListAdapter<ChatConversationMsg> {
    /** Actions of a row's long-press menu. */
    public enum ItemMenu {
        delete, top, mute
    }
}
