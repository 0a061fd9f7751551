/*
 * Holds the message side of the SDK: a registry from type codes to content classes, the message
 * rows behind MsgDbManager, sending, and keyed listener maps. decodeContent and encode convert
 * content to and from JSON, including the mention block. Every stored message also goes through
 * ConversationManager.saveWithMsg, so the conversation list follows the store. sendWithOptions
 * builds a WKMsg for sendMessage, which fills its id, sender, time and sending status and stores
 * it. It then either gives the message to WKConnection.sendMsg or, for media or mixed content when
 * an uploader is set, runs i on the main thread, and the uploader's answer goes to WKConnection.i.
 * Listeners are called one by one on the main thread, from a copy of their map.
 */
package com.lorvevan.wukongim.manager;

import android.content.ContentValues;

import com.lorvevan.wukongim.WKIMApplication;
import com.lorvevan.wukongim.db.HistoryMsgTask;
import com.lorvevan.wukongim.db.MsgDbManager;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.entity.WKSendOptions;
import com.lorvevan.wukongim.interfaces.IGetOrSyncHistoryMsgBack;
import com.lorvevan.wukongim.interfaces.IMessageStoreBeforeIntercept;
import com.lorvevan.wukongim.interfaces.INewMsgListener;
import com.lorvevan.wukongim.interfaces.IRefreshMsg;
import com.lorvevan.wukongim.interfaces.ISyncChannelMsgListener;
import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener;
import com.lorvevan.wukongim.interfaces.IUploadAttachmentListener;
import com.lorvevan.wukongim.interfaces.IUploadMsgExtraListener;
import com.lorvevan.wukongim.message.WKConnection;
import com.lorvevan.wukongim.msgmodel.WKMediaMessageContent;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Messages: the local store (the SQLite message table through MsgDbManager), sending (with attachment upload first), content types and listeners. */
public class MsgManager extends BaseManager {
    private static final MsgManager INSTANCE = new MsgManager();
    /**
     * Keyed by content type code; registering another class with the same code replaces the
     * earlier one.
     */
    private final Map<Integer, Class<? extends WKMessageContent>> contentTypes = new ConcurrentHashMap<>();
    /**
     * The listener maps are keyed by strings the caller chooses, and adding under an existing key
     * replaces that listener.
     */
    private final Map<String, IRefreshMsg> refreshListeners = new ConcurrentHashMap<>();
    private final Map<String, INewMsgListener> newMsgListeners = new ConcurrentHashMap<>();
    private final Map<String, com.lorvevan.wukongim.interfaces.IClearMsgListener> clearMsgListeners = new ConcurrentHashMap<>();
    /**
     * The hooks are single slots that stay null until the app sets them.
     */
    private IUploadAttachmentListener uploadAttachmentListener;
    private IMessageStoreBeforeIntercept storeBeforeIntercept;
    private ISyncChannelMsgListener syncChannelMsgListener;
    private IUploadMsgExtraListener uploadMsgExtraListener;

    private MsgManager() {
        // The built-in content classes are registered when the singleton is built; apps may add
        // more, or replace these, through registerContentMsg.
        registerContentMsg(com.lorvevan.wukongim.msgmodel.WKTextContent.class);
        registerContentMsg(com.lorvevan.wukongim.msgmodel.WKImageContent.class);
        registerContentMsg(com.lorvevan.wukongim.msgmodel.WKVoiceContent.class);
        registerContentMsg(com.lorvevan.wukongim.msgmodel.WKVideoContent.class);
        registerContentMsg(WKMixedMessageContent.class);
    }

    public static MsgManager getInstance() {
        return INSTANCE;
    }

    private static MsgDbManager db() {
        return MsgDbManager.getInstance();
    }

    /** Registers a content class under the type code its no-arg instance carries. */
    public void registerContentMsg(Class<? extends WKMessageContent> clazz) {
        try {
            // An instance is built only to read its type code, so the class needs a public no-arg
            // constructor; a reflective failure becomes an IllegalArgumentException.
            contentTypes.put(clazz.getDeclaredConstructor().newInstance().type, clazz);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("content class needs a public no-arg constructor: " + clazz, e);
        }
    }

    /** Builds the registered content of a type from its JSON payload (with its mentions), or null for unknown types. */
    public WKMessageContent decodeContent(int type, JSONObject json) {
        Class<? extends WKMessageContent> clazz = contentTypes.get(type);
        if (clazz == null) return null;
        WKMessageContent content;
        try {
            // A fresh instance decodes each payload, and decodeMsg's return value is what is kept;
            // a reflective failure yields null, as for an unknown type.
            content = clazz.getDeclaredConstructor().newInstance().decodeMsg(json);
        } catch (ReflectiveOperationException e) {
            return null;
        }
        // For {"mention":{"all":1,"uids":["u1"]}} this sets mentionAll to 1 and the uids to
        // ["u1"]; a missing "all" reads as 0.
        JSONObject mention = json.optJSONObject("mention");
        if (content != null && mention != null) {
            content.mentionAll = mention.optInt("all");
            org.json.JSONArray uids = mention.optJSONArray("uids");
            if (uids != null) {
                content.mentionInfo = new com.lorvevan.wukongim.entity.WKMentionInfo();
                content.mentionInfo.uids = new java.util.ArrayList<>();
                for (int i = 0; i < uids.length(); i++) content.mentionInfo.uids.add(uids.optString(i));
            }
        }
        return content;
    }

    public List<WKMsg> getAll() {
        // Ordered by client_seq, so oldest first.
        return db().query(null, null, "client_seq");
    }

    public WKMsg getWithClientMsgNO(String clientMsgNo) {
        return db().queryWithClientMsgNo(clientMsgNo);
    }

    public WKMsg getWithMessageID(String messageId) {
        return db().queryWithMessageId(messageId);
    }

    /** How many messages of the channel are newer than the given one. */
    public int getRowNoWithMessageID(String channelId, byte channelType, String messageId) {
        WKMsg target = getWithMessageID(messageId);
        if (target == null) return 0;
        // The result is the number of newer messages: if the target has seq 40 and the channel
        // holds 41 to 45, the count is 5. Every matching row is loaded just to count it.
        return db().query("channel_id=? AND channel_type=? AND message_seq>?",
                new String[]{channelId, String.valueOf(channelType), String.valueOf(target.messageSeq)}, null).size();
    }

    /** The highest server sequence stored for the channel, 0 when none. */
    public int getMaxMessageSeqWithChannel(String channelId, byte channelType) {
        List<WKMsg> list = db().query("channel_id=? AND channel_type=?",
                new String[]{channelId, String.valueOf(channelType)}, "message_seq DESC");
        // The rows are sorted descending, so the first row holds the highest sequence.
        return list.isEmpty() ? 0 : list.get(0).messageSeq;
    }

    /** The highest order seq stored for the channel, 0 when none. */
    public long getMaxOrderSeqWithChannel(String channelId, byte channelType) {
        long max = 0;
        for (WKMsg m : db().query("channel_id=? AND channel_type=?", new String[]{channelId, String.valueOf(channelType)}, null)) {
            max = Math.max(max, m.orderSeq);
        }
        return max;
    }

    /** The highest extra version stored for the channel's messages, 0 when none. */
    public long getMsgExtraMaxVersionWithChannel(String channelId, byte channelType) {
        long max = 0;
        for (WKMsg m : db().query("channel_id=? AND channel_type=?", new String[]{channelId, String.valueOf(channelType)}, null)) {
            max = Math.max(max, m.remoteExtra.extraVersion);
        }
        return max;
    }

    /** The order seq of the channel's message with the server sequence messageSeq (the store's rule: seq * 1000). */
    public long getMessageOrderSeq(long messageSeq, String channelId, byte channelType) {
        // Sequence 57 gives 57000; the channel arguments do not affect the result.
        return messageSeq * 1000L;
    }

    public void deleteWithMessageID(String messageId) {
        if (messageId != null) db().delete("message_id=?", messageId);
    }

    public void deleteWithClientMsgNO(String clientMsgNo) {
        if (clientMsgNo != null) db().delete("client_msg_no=?", clientMsgNo);
    }

    /** Deletes every stored message. */
    public void clearAll() {
        // A null condition matches every row.
        db().delete(null);
    }

    public void clearWithChannel(String channelId, byte channelType) {
        // A null channel id deletes nothing, but the listeners are still told of the clear.
        if (channelId != null) db().delete("channel_id=? AND channel_type=?", channelId, String.valueOf(channelType));
        com.lorvevan.wukongim.entity.WKConversationMsg conv = ConversationManager.getInstance().getWithChannel(channelId, channelType);
        if (conv != null) {
            // The conversation is kept with no unread messages and no last message; its timestamp
            // stays as it was.
            conv.unreadCount = 0;
            conv.lastClientMsgNO = null;
            ConversationManager.getInstance().updateWithMsg(conv);
        }
        for (com.lorvevan.wukongim.interfaces.IClearMsgListener l : new ArrayList<>(clearMsgListeners.values())) {
            runOnMainThread(() -> l.clear(channelId, channelType, ""));
        }
    }

    public void addOnClearMsgListener(String key, com.lorvevan.wukongim.interfaces.IClearMsgListener listener) {
        if (key != null && listener != null) clearMsgListeners.put(key, listener);
    }

    public void removeClearMsg(String key) {
        if (key != null) clearMsgListeners.remove(key);
    }

    /** Stores (or replaces) a message and makes it the last one of its conversation. */
    public void saveAndUpdateConversationMsg(WKMsg msg, boolean addRedDot) {
        if (msg == null) return;
        // The message row is written before the conversation update, which reads its clientMsgNO
        // and timestamp.
        db().insertOrUpdate(msg);
        ConversationManager.getInstance().saveWithMsg(msg, addRedDot);
    }

    /** Writes a stored message's status, server id and sequence, and content. */
    public void updateStatus(WKMsg msg) {
        // Only these four columns of the row with the same client number change, and no listener
        // is told.
        ContentValues v = new ContentValues();
        v.put("status", msg.status);
        v.put("message_id", msg.messageID);
        v.put("message_seq", msg.messageSeq);
        v.put("content", msg.content);
        db().update(v, "client_msg_no=?", msg.clientMsgNO);
    }

    /** Stored messages still marked sending whose content needs no upload, oldest first. */
    public List<WKMsg> getUnsent() {
        List<WKMsg> list = new ArrayList<>();
        // Status 0 is what sendMessage sets before a send. Messages with attachments are left out
        // because their send waits on an upload.
        for (WKMsg m : db().query("status=0", null, "client_seq")) {
            boolean attachment = m.baseContentMsgModel instanceof WKMediaMessageContent
                    || m.baseContentMsgModel instanceof WKMixedMessageContent;
            if (!attachment) list.add(m);
        }
        return list;
    }

    /** Writes a stored message's server extra (read count, revoke, edit). */
    public void saveExtra(WKMsg msg) {
        // Only the extra columns of the row with the same client number change; remoteExtra must
        // be set.
        ContentValues v = new ContentValues();
        v.put("readed_count", msg.remoteExtra.readedCount);
        v.put("revoke", msg.remoteExtra.revoke);
        v.put("revoker", msg.remoteExtra.revoker);
        v.put("extra_version", msg.remoteExtra.extraVersion);
        v.put("content_edit", msg.remoteExtra.contentEdit);
        v.put("is_pinned", msg.remoteExtra.isPinned);
        db().update(v, "client_msg_no=?", msg.clientMsgNO);
    }

    /**
     * The newest limit messages of a channel before the message with client sequence beforeClientSeq
     * (0: the newest), oldest first, read off the main thread and handed to back on it.
     */
    public void getHistoryMessages(String channelId, byte channelType, long beforeClientSeq, int limit,
            IGetOrSyncHistoryMsgBack back) {
        // Each call starts its own thread for the query, and the result goes back to the main
        // thread.
        Thread t = new Thread(() -> {
            List<WKMsg> list = db().queryHistory(channelId, channelType, beforeClientSeq, limit);
            runOnMainThread(new HistoryMsgTask(back, list, 2)::run);
        }, "wk-history");
        t.start();
    }

    /** A message from the server: stored unless the app's intercept refuses it. */
    public void receiveMsg(WKMsg msg) {
        // The intercept runs first, so a message it refuses is neither stored nor announced, even
        // if it is new.
        if (storeBeforeIntercept != null && !storeBeforeIntercept.isSaveMsg(msg)) return;
        // a message the server delivers again (its ack was lost) is stored once
        WKMsg stored = getWithClientMsgNO(msg.clientMsgNO);
        // A message is a repeat only when both its client number and its server id match the
        // stored row; a match on the client number alone is stored again over that row.
        if (stored != null && msg.messageID != null && msg.messageID.equals(stored.messageID)) return;
        // A message without a header, or one whose header sets redDot, counts as unread.
        saveAndUpdateConversationMsg(msg, msg.header == null || msg.header.redDot);
        // Every listener gets the same one-element list, which cannot be changed.
        List<WKMsg> list = Collections.singletonList(msg);
        for (INewMsgListener l : new ArrayList<>(newMsgListeners.values())) {
            runOnMainThread(() -> l.newMsg(list));
        }
    }

    public void addOnNewMsgListener(String key, INewMsgListener listener) {
        if (key != null && listener != null) newMsgListeners.put(key, listener);
    }

    public void removeNewMsgListener(String key) {
        if (key != null) newMsgListeners.remove(key);
    }

    public void send(WKMessageContent content, WKChannel channel) {
        sendWithOptions(content, channel, new WKSendOptions());
    }

    public void sendWithOptions(WKMessageContent content, WKChannel channel, WKSendOptions options) {
        if (content == null || channel == null) return;
        WKMsg msg = new WKMsg();
        msg.channelID = channel.channelID;
        msg.channelType = channel.channelType;
        msg.setChannelInfo(channel);
        msg.type = content.type;
        msg.baseContentMsgModel = content;
        // With null options the message keeps the setting and header WKMsg starts with.
        if (options != null) {
            msg.setting = options.setting;
            msg.header = options.header;
        }
        sendMessage(msg);
    }

    /** Stores the message as sending, uploads its attachment when it has one, then sends it. */
    public void sendMessage(WKMsg msg) {
        if (msg == null) return;
        // A missing client number becomes a random UUID without dashes, 32 hex characters. A
        // message resent with its number keeps it, so its stored row is replaced rather than
        // duplicated.
        if (msg.clientMsgNO == null || msg.clientMsgNO.isEmpty()) msg.clientMsgNO = UUID.randomUUID().toString().replace("-", "");
        if (msg.fromUID == null) msg.fromUID = WKIMApplication.getInstance().getUid();
        // Seconds since the epoch, set again on every send, including a resend.
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.status = 0;
        if (msg.baseContentMsgModel != null) msg.content = encode(msg.baseContentMsgModel);
        // The message is stored as sending before any network step, so the UI can show it at once;
        // the user's own message never raises the unread count.
        saveAndUpdateConversationMsg(msg, false);
        WKMessageContent content = msg.baseContentMsgModel;
        boolean hasAttachment = content instanceof WKMediaMessageContent || content instanceof WKMixedMessageContent;
        WKConnection connection = WKConnection.getInstance();
        // Media or mixed content with no uploader set is sent as it is, without an upload.
        if (hasAttachment && uploadAttachmentListener != null) {
            // The uploader answers through this callback, which passes the message, the success
            // flag and the uploaded content to WKConnection.i.
            IUploadAttacResultListener back = (ok, uploaded) -> WKConnection.i(connection, msg, ok, uploaded);
            runOnMainThread(() -> i(this, msg, back));
        } else {
            connection.sendMsg(msg);
        }
    }

    /** The JSON text of a content, with its type and mentions. */
    public static String encode(WKMessageContent content) {
        // A content that encodes to null still yields a JSON object holding its type.
        JSONObject json = content.encodeMsg();
        if (json == null) json = new JSONObject();
        try {
            json.put("type", content.type);
            // The mention block is written only when mentionAll is 1 or mentionInfo is set, as
            // {"all":0,"uids":["a"]} for example, and decodeContent reads it back.
            if (content.mentionAll == 1 || content.mentionInfo != null) {
                JSONObject mention = new JSONObject().put("all", content.mentionAll);
                if (content.mentionInfo != null && content.mentionInfo.uids != null) {
                    mention.put("uids", new org.json.JSONArray(content.mentionInfo.uids));
                }
                json.put("mention", mention);
            }
        } catch (JSONException ignored) {
            // the key is constant
        }
        return json.toString();
    }

    /** Main-thread step of a send: hands the message to the app's attachment uploader. */
    /** Hands a synced page of channel messages to the callback waiting for it. */
    public static void d(com.lorvevan.wukongim.entity.WKSyncChannelMsg msg,
            com.lorvevan.wukongim.interfaces.ISyncChannelMsgBack back, MsgManager manager) {
        // Nothing is stored here; back gets the page as it came, null included.
        if (back != null) back.onBack(msg);
    }

    /**
     * This is the main-thread step of sendMessage. If no uploader is set by then, nothing is
     * called and the message stays stored as sending.
     */
    public static void i(MsgManager manager, WKMsg msg, IUploadAttacResultListener listener) {
        if (manager != null && manager.uploadAttachmentListener != null) {
            manager.uploadAttachmentListener.onUploadAttachmentListener(msg, listener);
        }
    }

    /** Marks every message of the channel up to maxMessageSeq as read. */
    public void updateReadStatus(String channelId, byte channelType, long maxMessageSeq) {
        // Only rows up to maxMessageSeq whose readed_count is still 0 or below are read, so
        // messages already marked are not written or announced again.
        List<WKMsg> unread = db().query("channel_id=? AND channel_type=? AND message_seq<=? AND readed_count<=0",
                new String[]{channelId, String.valueOf(channelType), String.valueOf(maxMessageSeq)}, null);
        for (WKMsg m : unread) {
            m.remoteExtra.readedCount = 1;
            saveExtra(m);
            // Each message is announced separately with isEnd false.
            setRefreshMsg(m, false);
        }
    }

    public void updateContentAndRefresh(String clientMsgNo, WKMessageContent content, boolean isRefresh) {
        WKMsg msg = getWithClientMsgNO(clientMsgNo);
        if (msg == null || content == null) return;
        msg.baseContentMsgModel = content;
        // The text is encoded again from the new model. updateStatus also writes back the
        // message's current status, id and sequence.
        msg.content = encode(content);
        updateStatus(msg);
        if (isRefresh) setRefreshMsg(msg, true);
    }

    /** Tells every refresh listener that msg changed. */
    public void setRefreshMsg(WKMsg msg, boolean isEnd) {
        // A copy of the map is used, so a listener can unregister while the list is being
        // notified.
        for (IRefreshMsg l : new ArrayList<>(refreshListeners.values())) {
            runOnMainThread(() -> l.onRefresh(msg, isEnd));
        }
    }

    public void addOnRefreshMsgListener(String key, IRefreshMsg listener) {
        if (key != null && listener != null) refreshListeners.put(key, listener);
    }

    public void removeRefreshMsgListener(String key) {
        if (key != null) refreshListeners.remove(key);
    }

    public void addOnUploadAttachListener(IUploadAttachmentListener listener) {
        this.uploadAttachmentListener = listener;
    }

    public void addMessageStoreBeforeIntercept(IMessageStoreBeforeIntercept intercept) {
        this.storeBeforeIntercept = intercept;
    }

    public void addOnSyncChannelMsgListener(ISyncChannelMsgListener listener) {
        this.syncChannelMsgListener = listener;
    }

    public ISyncChannelMsgListener getSyncChannelMsgListener() {
        return syncChannelMsgListener;
    }

    public void addOnUploadMsgExtraListener(IUploadMsgExtraListener listener) {
        this.uploadMsgExtraListener = listener;
    }

    /** Sends an edited extra to the server through the app hook. */
    public void uploadMsgExtra(com.lorvevan.wukongim.entity.WKMsgExtra extra) {
        // With no hook or a null extra nothing is sent.
        if (uploadMsgExtraListener != null && extra != null) uploadMsgExtraListener.onUpload(extra);
    }
}
