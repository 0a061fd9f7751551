// Stand-in for androidx.collection (not served here): ArraySet.
package androidx.collection;

/** Insertion-ordered set (ArraySet). */
public class h_2<E> extends java.util.LinkedHashSet<E> {
    public h_2() { super(); }
}
