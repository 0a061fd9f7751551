package app.db;

import database.DbProvider;

/** Access to the signed-in user's database. */
public final class AppInfoHolder {
    public static final AppInfoHolder instance = new AppInfoHolder();

    public DbProvider.DbHelper getDatabase() {
        return DbProvider.instance.getDbHelper();
    }
}
