/*
 * Contract for an index-addressed collection of StoreItem entries, plus a bulk range update.
 */
package app.data.store;

import java.util.List;

public interface ItemStore {
    public void addItem(StoreItem item);

    public StoreItem getItem(int index);

    public List getItems();

    public void remove(int index);

    public void updateRange(long from, long to, int value);
}
