// Stand-in for androidx.work library (not served here): WorkDatabase.
package androidx.work.impl;

/** WorkDatabase (library internal; only referenced by type here). */
public class WorkDatabase {
    private final androidx.work.impl.model.WorkSpecDao workSpecDao = new androidx.work.impl.model.WorkSpecDao();

    /** The work records. */
    public androidx.work.impl.model.WorkSpecDao t() { return workSpecDao; }

    private final androidx.work.impl.model.PreferenceDao preferenceDao = new androidx.work.impl.model.PreferenceDao();

    /** The key/long-value preferences (e.g. the next alarm id). */
    public androidx.work.impl.model.PreferenceDao preferenceDao() { return preferenceDao; }
}
