// Stand-in for androidx.room library (not served here): n_2, the invalidation tracker.
package androidx.room;

import android.database.sqlite.SQLiteStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tracks table invalidations of database a: e_2 says a refresh is pending, g clears the
 * invalidated flags, i holds the observers (entries of observer key to m_2 wrapper).
 */
public class n_2 {
    public final RoomDatabase a;
    public final AtomicBoolean e_2 = new AtomicBoolean(false);
    public volatile SQLiteStatement g;
    public final List<Map.Entry<Object, m_2>> i = new ArrayList<>();
    private volatile boolean initialized;

    public n_2(RoomDatabase database) {
        this.a = database;
    }

    /** Whether the tracker is ready: the database is open and the cleanup statement compiled. */
    public boolean a() {
        if (!a.g().getWritableDatabase().isOpen()) return false;
        if (!initialized) {
            g = a.g().getWritableDatabase().compileStatement(
                    "UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
            initialized = true;
        }
        return true;
    }
}
