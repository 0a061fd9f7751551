package com.lorvevan.wukongim.manager;

import com.lorvevan.wukongim.WKIMApplication;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.entity.WKSendOptions;
import com.lorvevan.wukongim.interfaces.IMessageStoreBeforeIntercept;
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
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Messages: the local store, sending (with attachment upload first), content types and listeners. */
public class MsgManager extends BaseManager {
    private static final MsgManager INSTANCE = new MsgManager();
    private final List<WKMsg> messages = new CopyOnWriteArrayList<>();
    private final Map<Integer, Class<? extends WKMessageContent>> contentTypes = new ConcurrentHashMap<>();
    private final Map<String, IRefreshMsg> refreshListeners = new ConcurrentHashMap<>();
    private IUploadAttachmentListener uploadAttachmentListener;
    private IMessageStoreBeforeIntercept storeBeforeIntercept;
    private ISyncChannelMsgListener syncChannelMsgListener;
    private IUploadMsgExtraListener uploadMsgExtraListener;

    public static MsgManager getInstance() {
        return INSTANCE;
    }

    /** Registers a content class under the type code its no-arg instance carries. */
    public void registerContentMsg(Class<? extends WKMessageContent> clazz) {
        try {
            contentTypes.put(clazz.getDeclaredConstructor().newInstance().type, clazz);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("content class needs a public no-arg constructor: " + clazz, e);
        }
    }

    /** Builds the registered content of a type from its JSON payload, or null for unknown types. */
    public WKMessageContent decodeContent(int type, JSONObject json) {
        Class<? extends WKMessageContent> clazz = contentTypes.get(type);
        if (clazz == null) return null;
        try {
            return clazz.getDeclaredConstructor().newInstance().decodeMsg(json);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public List<WKMsg> getAll() {
        return new ArrayList<>(messages);
    }

    public WKMsg getWithClientMsgNO(String clientMsgNo) {
        if (clientMsgNo == null) return null;
        for (WKMsg m : messages) if (clientMsgNo.equals(m.clientMsgNO)) return m;
        return null;
    }

    public WKMsg getWithMessageID(String messageId) {
        if (messageId == null) return null;
        for (WKMsg m : messages) if (messageId.equals(m.messageID)) return m;
        return null;
    }

    /** How many messages of the channel are newer than the given one. */
    public int getRowNoWithMessageID(String channelId, byte channelType, String messageId) {
        WKMsg target = getWithMessageID(messageId);
        if (target == null) return 0;
        int row = 0;
        for (WKMsg m : messages) {
            if (m.channelType == channelType && m.channelID != null && m.channelID.equals(channelId) && m.messageSeq > target.messageSeq) row++;
        }
        return row;
    }

    public void deleteWithMessageID(String messageId) {
        WKMsg m = getWithMessageID(messageId);
        if (m != null) messages.remove(m);
    }

    public void deleteWithClientMsgNO(String clientMsgNo) {
        WKMsg m = getWithClientMsgNO(clientMsgNo);
        if (m != null) messages.remove(m);
    }

    public void clearWithChannel(String channelId, byte channelType) {
        for (WKMsg m : messages) {
            if (m.channelType == channelType && m.channelID != null && m.channelID.equals(channelId)) messages.remove(m);
        }
        com.lorvevan.wukongim.entity.WKConversationMsg conv = ConversationManager.getInstance().getWithChannel(channelId, channelType);
        if (conv != null) {
            conv.unreadCount = 0;
            conv.lastClientMsgNO = null;
        }
    }

    /** Stores (or replaces) a message and makes it the last one of its conversation. */
    public void saveAndUpdateConversationMsg(WKMsg msg, boolean addRedDot) {
        if (msg == null) return;
        WKMsg old = getWithClientMsgNO(msg.clientMsgNO);
        if (old != null) messages.remove(old);
        messages.add(msg);
        ConversationManager.getInstance().saveWithMsg(msg, addRedDot);
    }

    /** A message from the server: stored unless the app's intercept refuses it. */
    public void receiveMsg(WKMsg msg) {
        if (storeBeforeIntercept != null && !storeBeforeIntercept.isSaveMsg(msg)) return;
        saveAndUpdateConversationMsg(msg, msg.header == null || msg.header.redDot);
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
        if (options != null) {
            msg.setting = options.setting;
            msg.header = options.header;
        }
        sendMessage(msg);
    }

    /** Stores the message as sending, uploads its attachment when it has one, then sends it. */
    public void sendMessage(WKMsg msg) {
        if (msg == null) return;
        if (msg.clientMsgNO == null || msg.clientMsgNO.isEmpty()) msg.clientMsgNO = UUID.randomUUID().toString().replace("-", "");
        if (msg.fromUID == null) msg.fromUID = WKIMApplication.getInstance().getUid();
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.status = 0;
        if (msg.baseContentMsgModel != null) msg.content = encode(msg.baseContentMsgModel);
        saveAndUpdateConversationMsg(msg, false);
        WKMessageContent content = msg.baseContentMsgModel;
        boolean hasAttachment = content instanceof WKMediaMessageContent || content instanceof WKMixedMessageContent;
        WKConnection connection = WKConnection.getInstance();
        if (hasAttachment && uploadAttachmentListener != null) {
            IUploadAttacResultListener back = (ok, uploaded) -> WKConnection.i(connection, msg, ok, uploaded);
            runOnMainThread(() -> i(this, msg, back));
        } else {
            connection.sendMsg(msg);
        }
    }

    /** The JSON text of a content, with its type. */
    public static String encode(WKMessageContent content) {
        JSONObject json = content.encodeMsg();
        if (json == null) json = new JSONObject();
        try {
            json.put("type", content.type);
        } catch (JSONException ignored) {
            // the key is constant
        }
        return json.toString();
    }

    /** Main-thread step of a send: hands the message to the app's attachment uploader. */
    /** Hands a synced page of channel messages to the callback waiting for it. */
    public static void d(com.lorvevan.wukongim.entity.WKSyncChannelMsg msg,
            com.lorvevan.wukongim.interfaces.ISyncChannelMsgBack back, MsgManager manager) {
        if (back != null) back.onBack(msg);
    }

    public static void i(MsgManager manager, WKMsg msg, IUploadAttacResultListener listener) {
        if (manager != null && manager.uploadAttachmentListener != null) {
            manager.uploadAttachmentListener.onUploadAttachmentListener(msg, listener);
        }
    }

    /** Marks every message of the channel up to maxMessageSeq as read. */
    public void updateReadStatus(String channelId, byte channelType, long maxMessageSeq) {
        for (WKMsg m : messages) {
            if (m.channelType == channelType && m.channelID != null && m.channelID.equals(channelId)
                    && m.messageSeq <= maxMessageSeq && m.remoteExtra.readedCount <= 0) {
                m.remoteExtra.readedCount = 1;
                setRefreshMsg(m, false);
            }
        }
    }

    public void updateContentAndRefresh(String clientMsgNo, WKMessageContent content, boolean isRefresh) {
        WKMsg msg = getWithClientMsgNO(clientMsgNo);
        if (msg == null || content == null) return;
        msg.baseContentMsgModel = content;
        msg.content = encode(content);
        if (isRefresh) setRefreshMsg(msg, true);
    }

    /** Tells every refresh listener that msg changed. */
    public void setRefreshMsg(WKMsg msg, boolean isEnd) {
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
        if (uploadMsgExtraListener != null && extra != null) uploadMsgExtraListener.onUpload(extra);
    }
}
