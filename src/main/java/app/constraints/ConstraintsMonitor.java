package app.constraints;

import java.util.HashSet;
import java.util.Set;

/**
 * Tracks the constraints of a set of work specs for a worker: a work id counts as met unless a
 * constraint of it was reported unmet.
 */
public class ConstraintsMonitor {
    private final Object trackers;
    private final Object callback;
    private final Set<Object> specs = new HashSet<>();
    private final Set<String> unmetIds = new HashSet<>();

    public ConstraintsMonitor(Object trackers, Object callback) {
        this.trackers = trackers;
        this.callback = callback;
    }

    /** Replaces the tracked work specs. */
    public synchronized void replace(Iterable<?> workSpecs) {
        specs.clear();
        unmetIds.clear();
        for (Object s : workSpecs) specs.add(s);
    }

    /** Records a constraint change for a work id. */
    public synchronized void onConstraintChanged(String workId, boolean met) {
        if (met) unmetIds.remove(workId);
        else unmetIds.add(workId);
    }

    public synchronized boolean areAllMet(String workId) {
        return !unmetIds.contains(workId);
    }
}
