// Stand-in for androidx.work (not served here): access to the stored work records.
package androidx.work.impl.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Work records by id. */
public class WorkSpecDao {
    private final Map<String, WorkSpec> records = new ConcurrentHashMap<>();

    public void insert(WorkSpec spec) { records.put(spec.id, spec); }

    /** Returns the record with this id, or null. */
    public WorkSpec findRecord(String id) { return records.get(id); }
}
