// Stand-in for androidx.room library (not served here): RoomDatabase, a SQLite database behind an open helper.
package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.CancellationSignal;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** A database: h guards closing against use, g() gives the open helper, k runs a query. */
public class RoomDatabase {
    /** Held for reading while the database is used, for writing while it is closed. */
    public final ReentrantReadWriteLock h = new ReentrantReadWriteLock();
    private final SQLiteOpenHelper openHelper;

    public RoomDatabase(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    /** The open helper of this database. */
    public SQLiteOpenHelper g() {
        return openHelper;
    }

    /** Runs the query (its SQL text is the query's string form) on the writable database. */
    public Cursor k(Object query, CancellationSignal signal) {
        return openHelper.getWritableDatabase().rawQuery(String.valueOf(query), null, signal);
    }
}
