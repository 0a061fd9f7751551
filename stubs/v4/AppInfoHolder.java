// Stand-in for library-held app state (not served here): the application context and the open database.
package v4;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** Holds the application context and the database bridge; set with init and setBridge. */
public final class AppInfoHolder {
    public static final AppInfoHolder instance = new AppInfoHolder();
    /** Same holder, reached as app.getCurrent(). */
    public static final AppInfoHolder app = instance;
    /** Package name and version of the app (filled by init). */
    public static final AppInfo2 appInfo = new AppInfo2();
    private Context context;
    private Bridge bridge;

    /** Database access; database is an SQLiteDatabase. */
    public static final class Bridge {
        public final Object database;

        public Bridge(SQLiteDatabase database) {
            this.database = database;
        }

        public int update(String table, ContentValues values, String where, String[] args) {
            return ((SQLiteDatabase) database).update(table, values, where, args);
        }
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        appInfo.packageName = context.getPackageName();
        try {
            android.content.pm.PackageInfo p = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appInfo.versionName = p.versionName == null ? "" : p.versionName;
            appInfo.versionCode = p.getLongVersionCode();
        } catch (android.content.pm.PackageManager.NameNotFoundException ignored) {
        }
    }

    public void setBridge(Bridge bridge) {
        this.bridge = bridge;
    }

    public Context getContext() {
        return context;
    }

    public Context getCurrent() {
        return context;
    }

    public Bridge getBridge() {
        return bridge;
    }
}
