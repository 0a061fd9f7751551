package sync;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** In-memory copy of the prohibited words stored in the prohibit_words table. */
public class ProhibitWordCache {
    public final List<String> words = new ArrayList<>();
    private final Supplier<SQLiteDatabase> database;

    public ProhibitWordCache(Supplier<SQLiteDatabase> database) {
        this.database = database;
    }

    /** Reads the non-deleted words from the table into words. */
    public synchronized void reload() {
        SQLiteDatabase db = database.get();
        if (db == null) return;
        try (Cursor c = db.rawQuery("select content from prohibit_words where is_deleted=0", null)) {
            while (c.moveToNext()) {
                String w = c.getString(0);
                if (w != null && !w.isEmpty() && !words.contains(w)) words.add(w);
            }
        } catch (RuntimeException ignored) {
            // table missing: keep what we have
        }
    }

    public synchronized boolean contains(String text) {
        if (text == null) return false;
        for (String w : words) if (text.contains(w)) return true;
        return false;
    }
}
