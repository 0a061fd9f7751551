// Stand-in for androidx.work library (not served here): PreferenceDao, the key/long-value table of the work database.
package androidx.work.impl.model;

import app.work.Preference;
import java.util.concurrent.ConcurrentHashMap;

/** PreferenceDao: keeps the preference rows in memory, keyed by their key. */
public class PreferenceDao {
    private final ConcurrentHashMap<String, Long> rows = new ConcurrentHashMap<>();

    /** The stored value for key, or null when there is none. */
    public Long getLongValue(String key) {
        return rows.get(key);
    }

    /** Inserts the row or replaces the one with the same key. */
    public void insertPreference(Preference preference) {
        if (preference.value == null) rows.remove(preference.key);
        else rows.put(preference.key, preference.value);
    }
}
