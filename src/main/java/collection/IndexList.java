/*
 * Stores ints in an array that doubles when full; size counts the used slots, and clear only
 * resets it, keeping the array for reuse.
 */
package collection;

import java.util.Arrays;

/** A growable list of int indexes. */
public final class IndexList {
    private int[] items;
    private int size;

    public IndexList(int initialCapacity) {
        // At least one slot, so doubling can grow it: capacity 0 becomes 1, then 2, 4.
        items = new int[Math.max(1, initialCapacity)];
    }

    public void add(int index) {
        if (size == items.length) items = Arrays.copyOf(items, size * 2);
        items[size++] = index;
    }

    public int get(int i) {
        if (i >= size) throw new IndexOutOfBoundsException("index " + i + ", size " + size);
        return items[i];
    }

    public int size() {
        return size;
    }

    public void clear() {
        size = 0;
    }
}
