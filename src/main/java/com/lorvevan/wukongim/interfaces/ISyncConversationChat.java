package com.lorvevan.wukongim.interfaces;

/** App hook that pulls the recent conversations from the server. */
public interface ISyncConversationChat {
    void syncConversationChat(String lastMsgSeqs, int msgCount, long version, ISyncConversationChatBack back);
}
