package com.lorvevan.wukongim.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's SQLite store of one user: the file wk_{uid}.db with the message table and the entity table
 * (channels, members, conversations, reminders as JSON, keyed by kind and key).
 */
public final class WKDBHelper extends SQLiteOpenHelper {
    private static WKDBHelper instance;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final String uid;
    private final Context context;

    /** Answer of a query run off the main thread, handed back on it. */
    public interface QueryCallback {
        void onResult(List<ContentValues> rows);

        default void onFailed(Exception error) {
        }
    }

    private WKDBHelper(Context context, String uid) {
        super(context, "wk_" + uid + ".db", null, 1);
        this.uid = uid;
        this.context = context;
    }

    /** Opens (or keeps) the store of uid; another user's store is closed first. */
    public static synchronized void open(Context context, String uid) {
        if (instance != null && instance.uid.equals(uid) && instance.context == context) return;
        close(instance);
        instance = new WKDBHelper(context, uid);
    }

    public static synchronized WKDBHelper getInstance() {
        return instance;
    }

    /** Closes the open store (the SDK's restart or logout). */
    public static synchronized void closeAll() {
        close(instance);
        instance = null;
    }

    private static void close(WKDBHelper helper) {
        if (helper != null) helper.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE message (client_seq INTEGER PRIMARY KEY AUTOINCREMENT, message_id TEXT,"
                + " message_seq INTEGER, client_msg_no TEXT UNIQUE, timestamp INTEGER, from_uid TEXT,"
                + " channel_id TEXT, channel_type INTEGER, type INTEGER, content TEXT, status INTEGER,"
                + " voice_status INTEGER, is_deleted INTEGER, readed_count INTEGER, red_dot INTEGER,"
                + " revoke INTEGER DEFAULT 0, revoker TEXT, extra_version INTEGER DEFAULT 0, content_edit TEXT,"
                + " is_pinned INTEGER DEFAULT 0)");
        db.execSQL("CREATE INDEX msg_channel ON message (channel_id, channel_type)");
        db.execSQL("CREATE TABLE entity (kind TEXT, key TEXT, channel_id TEXT, channel_type INTEGER, data TEXT,"
                + " PRIMARY KEY (kind, key))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Rows of a query, each as column values. */
    public List<ContentValues> query(String table, String selection, String[] selectionArgs, String orderBy) {
        List<ContentValues> rows = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(table, null, selection, selectionArgs, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                ContentValues row = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(cursor, row);
                rows.add(row);
            }
        }
        return rows;
    }

    /** Runs the query (off the main thread) and hands rows or the failure to callback on the main thread. */
    public static void c(WKDBHelper helper, String table, String selection, String[] selectionArgs, String orderBy,
            QueryCallback callback) {
        try {
            MAIN.post(new QueryCallbackTask(callback, helper.query(table, selection, selectionArgs, orderBy), 0));
        } catch (RuntimeException e) {
            MAIN.post(new QueryCallbackTask(callback, e, 1));
        }
    }

    @SuppressWarnings("unchecked")
    public static void result(QueryCallback callback, Object rows) {
        if (callback != null) callback.onResult((List<ContentValues>) rows);
    }

    public static void deliverResult(QueryCallback callback, Object error) {
        if (callback != null) callback.onFailed((Exception) error);
    }
}
