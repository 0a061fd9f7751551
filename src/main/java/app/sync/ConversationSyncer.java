package app.sync;

import com.lorvevan.wukongim.interfaces.ISyncConversationChatBack;

/** Syncs the conversation list from the server and hands the result to callback. */
public abstract class ConversationSyncer {
    public ISyncConversationChatBack callback;

    public abstract void sync(int msgCount, long version, String lastMsgSeqs);
}
