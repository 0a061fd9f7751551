/*
 * Loads "cmd" table rows whose client_msg_no or message_id is in a given list, mapping each row to
 * a CmdEntity, and turns a CmdEntity back into ContentValues with the same eight columns for
 * writing. Both lookups go through one query builder on the DbProvider helper's database.
 */
package cmddb;

import android.content.ContentValues;
import android.database.Cursor;
import cmd.CmdEntity;
import database.DbProvider;
import java.util.ArrayList;
import java.util.List;

/** Reads and converts rows of the "cmd" table. */
public final class CmdDbManager {
    private CmdDbManager() {}

    public static List<CmdEntity> queryWithClientMsgNos(List<String> nos) {
        return query("client_msg_no", nos);
    }

    public static List<CmdEntity> queryWithMessageIds(List<String> ids) {
        return query("message_id", ids);
    }

    private static List<CmdEntity> query(String column, List<String> values) {
        List<CmdEntity> out = new ArrayList<>();
        DbProvider.DbHelper h = DbProvider.instance.getDbHelper();
        // A missing helper, a null list or an empty list returns an empty list without touching
        // the database.
        if (h == null || values == null || values.isEmpty()) return out;
        StringBuilder sb = new StringBuilder();
        // One placeholder per value, comma-separated: three values give "?,?,?". The values are
        // bound as query arguments; only the column name, fixed by the two public methods, is put
        // into the SQL text.
        for (int i = 0; i < values.size(); i++) sb.append(i == 0 ? "?" : ",?");
        // try-with-resources closes the cursor on every path, including when getColumnIndexOrThrow
        // below throws because a column is missing.
        try (Cursor c = h.database.rawQuery("select * from cmd where " + column + " in (" + sb + ")", values.toArray(new String[0]))) {
            while (c.moveToNext()) {
                CmdEntity e = new CmdEntity();
                e.clientMsgNo = c.getString(c.getColumnIndexOrThrow("client_msg_no"));
                e.messageId = c.getString(c.getColumnIndexOrThrow("message_id"));
                e.messageSeq = c.getInt(c.getColumnIndexOrThrow("message_seq"));
                e.cmd = c.getString(c.getColumnIndexOrThrow("cmd"));
                e.sign = c.getString(c.getColumnIndexOrThrow("sign"));
                e.param = c.getString(c.getColumnIndexOrThrow("param"));
                e.timestamp = c.getLong(c.getColumnIndexOrThrow("timestamp"));
                e.createdAt = c.getString(c.getColumnIndexOrThrow("created_at"));
                out.add(e);
            }
        }
        return out;
    }

    public static ContentValues getContentValues(CmdEntity e) {
        ContentValues v = new ContentValues();
        v.put("client_msg_no", e.clientMsgNo);
        v.put("message_id", e.messageId);
        v.put("message_seq", e.messageSeq);
        v.put("cmd", e.cmd);
        v.put("sign", e.sign);
        v.put("param", e.param);
        v.put("timestamp", e.timestamp);
        v.put("created_at", e.createdAt);
        return v;
    }
}
