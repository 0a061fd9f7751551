package com.lorvevan.wukongim.interfaces;

/** Receives the result of a conversation sync (the parsed server payload, or null on failure). */
public interface ISyncConversationChatBack {
    void onBack(Object syncChat);
}
