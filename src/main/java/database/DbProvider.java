/*
 * Keeps one shared DbProvider whose helper opens a SQLite file per user id. Callers must call init
 * before getDbHelper, which returns the helper made by the most recent init. Both methods are
 * synchronized on the shared instance, so a reader never sees a helper in the middle of a user
 * switch.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the per-user database and hands out its helper (null before init). */
public class DbProvider {
    public static final DbProvider instance = new DbProvider();

    private DbHelper helper;

    /** The open database and simple write helpers. */
    public static class DbHelper extends SQLiteOpenHelper {
        public SQLiteDatabase database;

        public DbHelper(Context context, String name) {
            super(context, name, null, 1);
            // Opening the database writable here runs onCreate on a new file, so the tables exist
            // before any caller gets the helper.
            database = getWritableDatabase();
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table if not exists cmd (id integer primary key autoincrement, client_msg_no text, message_id text, message_seq integer, cmd text, sign text, param text, timestamp integer, created_at text)");
            db.execSQL("create table if not exists user_contact (id integer primary key autoincrement, uid text, name text, phone text, is_friend integer default 0)");
            db.execSQL("create table if not exists prohibit_words (id integer primary key autoincrement, sid integer, content text, is_deleted integer, version integer, created_at text)");
            // The sticker cache: platform 1 the store's stickers, 0 the user's favourites; the row
            // with emoji_id -1 holds the version of each list.
            db.execSQL("create table if not exists sticker_tab (id integer primary key autoincrement, emoji_id integer, emoji_url text, sort integer, version text, platform integer)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Each statement uses "if not exists", so running them again keeps existing tables and
            // their rows.
            onCreate(db);
        }

        public int update(String table, ContentValues values, String where, String[] args) {
            // Returns the number of rows the update changed.
            return database.update(table, values, where, args);
        }
    }

    public synchronized void init(Context context, String uid) {
        // The previous user's database is closed before the new one replaces it.
        if (helper != null) helper.close();
        // The file name embeds the uid: uid 42 opens app_42.db. The application context keeps the
        // helper from holding an activity.
        helper = new DbHelper(context.getApplicationContext(), "app_" + uid + ".db");
    }

    public synchronized DbHelper getDbHelper() {
        return helper;
    }
}
