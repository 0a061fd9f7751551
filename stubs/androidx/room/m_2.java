// Stand-in for androidx.room library (not served here): m_2, an invalidation observer wrapper.
package androidx.room;

import java.util.Set;

/** Wraps an observer; a(ids) is told which invalidated table ids it watches. */
public class m_2 {
    private final Set<Integer> tableIds;
    private final java.util.function.Consumer<Set<Integer>> observer;

    public m_2(Set<Integer> tableIds, java.util.function.Consumer<Set<Integer>> observer) {
        this.tableIds = tableIds;
        this.observer = observer;
    }

    /** Notifies the observer with the watched ids among invalidatedIds, if any. */
    public void a(Set<Integer> invalidatedIds) {
        Set<Integer> hit = new java.util.HashSet<>(invalidatedIds);
        hit.retainAll(tableIds);
        if (!hit.isEmpty()) observer.accept(hit);
    }
}
