package app.download;

import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import java.util.List;

/** Brings a user database up to date: runs the registered schema steps past its user_version. */
public final class DatabaseUpgrader {
    /** Schema steps in order; step i moves the database from version i to i + 1. */
    public static final List<String> STEPS = new ArrayList<>();

    private DatabaseUpgrader() {}

    public static void upgrade(SQLiteDatabase db) {
        int version = db.getVersion();
        if (version >= STEPS.size()) return;
        db.beginTransaction();
        try {
            for (int i = version; i < STEPS.size(); i++) db.execSQL(STEPS.get(i));
            db.setVersion(STEPS.size());
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
