/*
 * Sorts base URL entries by ascending priority and breaks ties by the string form of the service
 * location.
 */
package comparators;

import dash.BaseUrlEntry;
import java.util.Comparator;

/** Orders base urls by priority, then service location (kind 8). */
public final class SortComparator implements Comparator<BaseUrlEntry> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(BaseUrlEntry a, BaseUrlEntry b) {
        int c = Integer.compare(a.priority, b.priority);
        if (c != 0) return c;
        // String.valueOf turns a null location into the text null, so null locations are compared
        // as that text instead of throwing.
        return String.valueOf(a.serviceLocation).compareTo(String.valueOf(b.serviceLocation));
    }
}
