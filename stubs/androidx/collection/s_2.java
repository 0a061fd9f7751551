// Stand-in for androidx.collection (not served here): SparseArrayCompat.
package androidx.collection;

/** Int-keyed values: d holds the values, e how many slots are used. */
public class s_2 {
    public int[] c = new int[10];
    public Object[] d = new Object[10];
    public int e;
}
