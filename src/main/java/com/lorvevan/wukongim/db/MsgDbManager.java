/*
 * Maps WKMsg objects to and from rows of the message table and runs the SDK's message queries:
 * save by client number, look up by client number or message id, page through history and read the
 * highest extra version. There is no in-memory fallback; every call goes through helper(), which
 * throws while no store is open. Rows read back pass through toMsg, which rebuilds the ordering
 * key and decodes the content.
 */
package com.lorvevan.wukongim.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.interfaces.IGetOrSyncHistoryMsgBack;
import com.lorvevan.wukongim.manager.MsgManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The message table: rows to and from WKMsg; every value goes in as a parameter. */
public final class MsgDbManager {
    private static final MsgDbManager INSTANCE = new MsgDbManager();

    public static MsgDbManager getInstance() {
        return INSTANCE;
    }

    private static WKDBHelper helper() {
        WKDBHelper helper = WKDBHelper.getInstance();
        // A store must be opened through WKIM.init first, or every method here fails with
        // IllegalStateException.
        if (helper == null) throw new IllegalStateException("WKIM.init was not called");
        return helper;
    }

    private static ContentValues values(WKMsg msg) {
        // client_seq is left out, so the table assigns it on insert and an update never changes
        // it; remoteExtra is read without a null check, relying on WKMsg creating it.
        ContentValues v = new ContentValues();
        v.put("message_id", msg.messageID);
        v.put("message_seq", msg.messageSeq);
        v.put("client_msg_no", msg.clientMsgNO);
        v.put("timestamp", msg.timestamp);
        v.put("from_uid", msg.fromUID);
        v.put("channel_id", msg.channelID);
        v.put("channel_type", msg.channelType);
        v.put("type", msg.type);
        v.put("content", msg.content);
        v.put("status", msg.status);
        v.put("voice_status", msg.voiceStatus);
        v.put("is_deleted", msg.isDeleted);
        v.put("readed_count", msg.remoteExtra.readedCount);
        v.put("red_dot", msg.header != null && msg.header.redDot ? 1 : 0);
        v.put("revoke", msg.remoteExtra.revoke);
        v.put("revoker", msg.remoteExtra.revoker);
        v.put("extra_version", msg.remoteExtra.extraVersion);
        v.put("content_edit", msg.remoteExtra.contentEdit);
        v.put("is_pinned", msg.remoteExtra.isPinned);
        return v;
    }

    static WKMsg toMsg(ContentValues row) {
        WKMsg msg = new WKMsg();
        msg.clientSeq = row.getAsLong("client_seq");
        msg.messageID = row.getAsString("message_id");
        msg.messageSeq = row.getAsInteger("message_seq");
        // With message_seq 42 the order key is 42000; a row with message_seq 0 takes its
        // clientSeq, for example 7.
        msg.orderSeq = msg.messageSeq > 0 ? msg.messageSeq * 1000L : msg.clientSeq;
        msg.clientMsgNO = row.getAsString("client_msg_no");
        msg.timestamp = row.getAsLong("timestamp");
        msg.fromUID = row.getAsString("from_uid");
        msg.channelID = row.getAsString("channel_id");
        // The column comes back as an Integer and is narrowed to the byte channel type, for
        // example 2 for a group.
        msg.channelType = row.getAsInteger("channel_type").byteValue();
        msg.type = row.getAsInteger("type");
        msg.content = row.getAsString("content");
        msg.status = row.getAsInteger("status");
        msg.voiceStatus = row.getAsInteger("voice_status");
        msg.isDeleted = row.getAsInteger("is_deleted");
        msg.remoteExtra.readedCount = row.getAsInteger("readed_count");
        msg.header.redDot = row.getAsInteger("red_dot") == 1;
        msg.remoteExtra.messageID = msg.messageID;
        msg.remoteExtra.channelID = msg.channelID;
        msg.remoteExtra.channelType = msg.channelType;
        msg.remoteExtra.revoke = row.getAsInteger("revoke");
        msg.remoteExtra.revoker = row.getAsString("revoker");
        msg.remoteExtra.extraVersion = row.getAsLong("extra_version");
        msg.remoteExtra.contentEdit = row.getAsString("content_edit");
        msg.remoteExtra.isPinned = row.getAsInteger("is_pinned");
        if (msg.content != null) {
            try {
                // Content is decoded only when it is non-null; invalid JSON leaves
                // baseContentMsgModel null.
                msg.baseContentMsgModel = MsgManager.getInstance().decodeContent(msg.type, new JSONObject(msg.content));
            } catch (JSONException ignored) {
                // kept with its raw content
            }
        }
        return msg;
    }

    /** Inserts the message, or updates the row of its client number; sets msg.clientSeq. */
    public synchronized void insertOrUpdate(WKMsg msg) {
        // Because the method is synchronized, two saves of the same client number through this
        // manager cannot both miss the update and both insert.
        SQLiteDatabase db = helper().getWritableDatabase();
        ContentValues v = values(msg);
        // Updating first by the UNIQUE client_msg_no means a known message keeps its row and
        // client_seq; a new row is inserted only when nothing matched, and its rowid becomes the
        // client_seq.
        int updated = db.update("message", v, "client_msg_no=?", new String[]{msg.clientMsgNO});
        if (updated == 0) {
            msg.clientSeq = db.insertOrThrow("message", null, v);
        } else {
            // An update does not give back the row id, so the stored row is read back to copy its
            // client_seq onto msg.
            WKMsg stored = queryOne("client_msg_no=?", msg.clientMsgNO);
            if (stored != null) msg.clientSeq = stored.clientSeq;
        }
    }

    private WKMsg queryOne(String selection, String arg) {
        // A null key gives no message; when several rows match, the first one returned is used.
        if (arg == null) return null;
        List<ContentValues> rows = helper().query("message", selection, new String[]{arg}, null);
        return rows.isEmpty() ? null : toMsg(rows.get(0));
    }

    public WKMsg queryWithClientMsgNo(String clientMsgNo) {
        return queryOne("client_msg_no=?", clientMsgNo);
    }

    public WKMsg queryWithMessageId(String messageId) {
        return queryOne("message_id=?", messageId);
    }

    public List<WKMsg> query(String selection, String[] args, String orderBy) {
        List<WKMsg> list = new ArrayList<>();
        for (ContentValues row : helper().query("message", selection, args, orderBy)) list.add(toMsg(row));
        return list;
    }

    /** The newest limit messages of a channel older than beforeClientSeq (0: newest), oldest first. */
    public List<WKMsg> queryHistory(String channelId, byte channelType, long beforeClientSeq, int limit) {
        // The client_seq bound is added only for a positive beforeClientSeq, and its argument is
        // appended so the placeholders and arguments match.
        String before = beforeClientSeq > 0 ? " AND client_seq<?" : "";
        String[] args = beforeClientSeq > 0
                ? new String[]{channelId, String.valueOf(channelType), String.valueOf(beforeClientSeq)}
                : new String[]{channelId, String.valueOf(channelType)};
        // All matching rows are read newest first and cut to limit. With beforeClientSeq 500 and
        // limit 20, contiguous rows 499 down to 480 are kept, and the reversal returns them as 480
        // to 499.
        List<WKMsg> list = query("channel_id=? AND channel_type=? AND is_deleted=0" + before, args, "client_seq DESC");
        if (list.size() > limit) list = new ArrayList<>(list.subList(0, limit));
        Collections.reverse(list);
        return list;
    }

    /** The highest extra version among the logged-in user's stored messages (0 when none). */
    public long maxExtraVersion() {
        // The aggregate always yields one row, taken over the whole table of the single open
        // user's store.
        try (android.database.Cursor c = helper().getReadableDatabase().rawQuery("SELECT MAX(extra_version) FROM message", null)) {
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }

    public int delete(String selection, String... args) {
        return helper().getWritableDatabase().delete("message", selection, args);
    }

    public int update(ContentValues values, String selection, String... args) {
        return helper().getWritableDatabase().update("message", values, selection, args);
    }

    public static void returnHistoryMsgs(IGetOrSyncHistoryMsgBack callback, List records) {
        // The three return helpers behave the same: each passes records to callback when one is
        // given and does nothing for null.
        if (callback != null) callback.onResult(records);
    }

    public static void returnSyncedHistoryMsgs(IGetOrSyncHistoryMsgBack callback, List records) {
        if (callback != null) callback.onResult(records);
    }

    public static void returnLocalHistoryMsgs(IGetOrSyncHistoryMsgBack callback, List records) {
        if (callback != null) callback.onResult(records);
    }
}
