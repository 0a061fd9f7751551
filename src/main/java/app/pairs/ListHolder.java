/*
 * Holds a copied list and an int tag; equals, hashCode and toString use only the list, so holders
 * that differ only in tag are equal.
 */
package app.pairs;

import java.util.ArrayList;

public final class ListHolder {

    public final ArrayList items;
    public final int tag;

    public ListHolder(int t, ArrayList src) {
        // Copying means later changes to src do not alter this holder or its hash.
        items = new ArrayList(src);
        tag = t;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ListHolder)) return false;
        return items.equals(((ListHolder) o).items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }

    @Override
    public String toString() {
        return "{ " + items + " }";
    }
}
