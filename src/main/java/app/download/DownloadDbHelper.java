/*
 * SQLiteOpenHelper whose schema depends on a variant number: variant 0 creates no table, while any
 * other variant creates the prdownloader table on first open; upgrades change nothing.
 */
package app.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DownloadDbHelper extends SQLiteOpenHelper  {
    /**
     * Holds the variant passed to the constructor, not the schema version given to the superclass.
     */
    public final int version;

    public DownloadDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int variant) {
        super(context, name,factory,version);
        this.version = variant;
    }

    private final void createTables(SQLiteDatabase db){

    }
    private final void migrateLegacy(SQLiteDatabase db,int oldVersion, int newVersion){

    }
    private final void migrateTables(SQLiteDatabase db,int oldVersion, int newVersion){

    }
    @Override
    public final void onCreate(SQLiteDatabase db) {
        switch (this.version){
            case 0:
                break;
            default:
                // IF NOT EXISTS makes a repeated create leave an existing table and its rows
                // untouched.
                String sql = "CREATE TABLE IF NOT EXISTS prdownloader( id INTEGER PRIMARY KEY, url VARCHAR, etag VARCHAR, dir_path VARCHAR, file_name VARCHAR, total_bytes INTEGER, downloaded_bytes INTEGER, last_modified_at INTEGER )";
                db.execSQL(sql);
                break;
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db,int oldVersion, int newVersion){
        switch (this.version){
            case 0:
                break;
            default:
                break;

        }
    }
}
