package com.chat.uikit.enity;

import com.lorvevan.wukongim.entity.WKUIConversationMsg;

/** A row of the conversation list: the conversation and whether a call runs in it. */
public class ChatConversationMsg {
    public WKUIConversationMsg uiConversationMsg;
    /** 1 while a call is running in the channel. */
    public int isCalling;

    public ChatConversationMsg(WKUIConversationMsg uiConversationMsg) {
        this.uiConversationMsg = uiConversationMsg;
    }
}
