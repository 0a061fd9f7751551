package com.chat.base.msgitem;

/** Whether a chat row shows a sent, received or system message. */
public enum WKChatIteMsgFromType {
    SEND, RECEIVED, SYSTEM
}
