/*
 * Keeps one conversation per channel in an EntityStore keyed by channel type and id, and keeps
 * those records in step with the messages. MsgManager calls saveWithMsg on every stored message to
 * set the last message and raise the unread count. getAll sorts the conversations and maps them to
 * UI rows, and g turns a server sync payload into stored conversations. For message extras,
 * saveSyncMsgExtras writes each synced extra into its stored message through MsgManager, announces
 * it and raises the cached max version, which getMsgExtraMaxVersion reloads from the message
 * store.
 */
package com.lorvevan.wukongim.manager;

import com.lorvevan.wukongim.entity.WKConversationMsg;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.entity.WKMsgExtra;
import com.lorvevan.wukongim.entity.WKUIConversationMsg;
import com.lorvevan.wukongim.interfaces.IAllConversations;
import com.lorvevan.wukongim.interfaces.ISyncConversationChat;
import com.lorvevan.wukongim.interfaces.ISyncConversationChatBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Conversations: one per channel (in the user's SQLite store), updated from messages, plus the sync of message extras. */
public class ConversationManager extends BaseManager {
    private static final ConversationManager INSTANCE = new ConversationManager();
    private final com.lorvevan.wukongim.db.EntityStore<WKConversationMsg> conversations =
            new com.lorvevan.wukongim.db.EntityStore<>("conversation", WKConversationMsg.class);
    private ISyncConversationChat syncConversationChat;
    private long msgExtraMaxVersion;

    public static ConversationManager getInstance() {
        return INSTANCE;
    }

    /**
     * The type comes first and its decimal text never holds an underscore, so the first underscore
     * always ends it: type 2 and id "a_b" give "2_a_b", which no other pair can produce.
     */
    private static String key(String channelId, byte channelType) {
        return channelType + "_" + channelId;
    }

    public WKConversationMsg getWithChannel(String channelId, byte channelType) {
        return channelId == null ? null : conversations.get(key(channelId, channelType));
    }

    public void updateWithMsg(WKConversationMsg msg) {
        // A conversation without a channel id is never stored; one with the same channel type and
        // id is written under the same key.
        if (msg != null && msg.channelID != null) conversations.put(key(msg.channelID, msg.channelType), msg.channelID, msg.channelType, msg);
    }

    /** Removes the conversation of a channel; true when one was stored. */
    public boolean deleteWithChannel(String channelId, byte channelType) {
        // A null id returns false without touching the store.
        return channelId != null && conversations.remove(key(channelId, channelType));
    }

    /** Removes every conversation. */
    public void clearAll() {
        // Each conversation is removed under its own key, one by one.
        for (WKConversationMsg conv : conversations.all()) deleteWithChannel(conv.channelID, conv.channelType);
    }

    /** Makes msg the last message of its conversation, counting it unread when asked. */
    public void saveWithMsg(WKMsg msg, boolean addUnread) {
        if (msg == null || msg.channelID == null) return;
        WKConversationMsg conv = getWithChannel(msg.channelID, msg.channelType);
        // The first message of a channel creates its conversation.
        if (conv == null) {
            conv = new WKConversationMsg();
            conv.channelID = msg.channelID;
            conv.channelType = msg.channelType;
        }
        conv.lastClientMsgNO = msg.clientMsgNO;
        conv.lastMsgTimestamp = msg.timestamp;
        // Each call with addUnread adds one: three received messages with a red dot take the count
        // from 0 to 3, until MsgManager.clearWithChannel resets it.
        if (addUnread) conv.unreadCount++;
        updateWithMsg(conv);
    }

    /** Every conversation, newest first, handed to back. */
    public void getAll(IAllConversations back) {
        List<WKConversationMsg> list = conversations.all();
        // Sorts newest first: timestamps 100 and 200 come out as 200, then 100.
        Collections.sort(list, (a, b) -> Long.compare(b.lastMsgTimestamp, a.lastMsgTimestamp));
        List<WKUIConversationMsg> result = new ArrayList<>();
        for (WKConversationMsg c : list) {
            WKUIConversationMsg ui = new WKUIConversationMsg();
            ui.channelID = c.channelID;
            ui.channelType = c.channelType;
            ui.clientMsgNo = c.lastClientMsgNO;
            ui.lastMsgTimestamp = c.lastMsgTimestamp;
            ui.unreadCount = c.unreadCount;
            result.add(ui);
        }
        // back is called on the caller's thread, not posted to the main thread.
        back.onResult(result);
    }

    /** Read from the logged-in user's messages, so another user's session in this process does not carry over. */
    public long getMsgExtraMaxVersion() {
        // The field is overwritten with the store's value on each call, so a raise from
        // saveSyncMsgExtras lasts only until the next read.
        msgExtraMaxVersion = com.lorvevan.wukongim.db.MsgDbManager.getInstance().maxExtraVersion();
        return msgExtraMaxVersion;
    }

    /** Applies synced message extras to the stored messages and raises the max version. */
    public void saveSyncMsgExtras(List<WKMsgExtra> extras) {
        if (extras == null) return;
        for (WKMsgExtra extra : extras) {
            if (extra == null) continue;
            // The version is raised even when the message is not stored, so extras of messages
            // missing locally still move the sync point forward.
            msgExtraMaxVersion = Math.max(msgExtraMaxVersion, extra.extraVersion);
            WKMsg msg = MsgManager.getInstance().getWithMessageID(extra.messageID);
            if (msg != null) {
                msg.remoteExtra = extra;
                MsgManager.getInstance().saveExtra(msg);
                // Each updated message is announced to the refresh listeners with isEnd true.
                MsgManager.getInstance().setRefreshMsg(msg, true);
            }
        }
    }

    public void addOnSyncConversationListener(ISyncConversationChat listener) {
        this.syncConversationChat = listener;
    }

    /** Asks the app hook to pull recent conversations. */
    /** Stores the synced conversations, then hands the sync result to back. */
    public static void g(com.lorvevan.wukongim.entity.WKSyncChat chat, ISyncConversationChatBack back, ConversationManager manager) {
        // A null chat (a failed sync) stores nothing but is still handed to back.
        if (chat != null && chat.conversations != null) {
            for (Map<String, Object> c : chat.conversations) {
                // Entries without a channel_id are skipped.
                if (c == null || c.get("channel_id") == null) continue;
                WKConversationMsg conv = new WKConversationMsg();
                conv.channelID = String.valueOf(c.get("channel_id"));
                Object type = c.get("channel_type");
                // Values that are not numbers become 0, and byteValue keeps only the low eight
                // bits of the number.
                conv.channelType = type instanceof Number ? ((Number) type).byteValue() : 0;
                Object unread = c.get("unread");
                conv.unreadCount = unread instanceof Number ? ((Number) unread).intValue() : 0;
                Object timestamp = c.get("timestamp");
                conv.lastMsgTimestamp = timestamp instanceof Number ? ((Number) timestamp).longValue() : 0L;
                Object lastNo = c.get("last_client_msg_no");
                // An absent last_client_msg_no stays null; any other value is turned into its
                // text.
                conv.lastClientMsgNO = lastNo == null ? null : String.valueOf(lastNo);
                Object version = c.get("version");
                conv.version = version instanceof Number ? ((Number) version).longValue() : 0L;
                // The whole conversation is written from server values, so a local unread count or
                // last message for the channel is replaced.
                manager.updateWithMsg(conv);
            }
        }
        if (back != null) back.onBack(chat);
    }

    public void syncConversations(String lastMsgSeqs, int msgCount, long version, ISyncConversationChatBack back) {
        // Without a hook nothing happens and back is never called.
        if (syncConversationChat != null) syncConversationChat.syncConversationChat(lastMsgSeqs, msgCount, version, back);
    }
}
