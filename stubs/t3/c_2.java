// Stand-in for a pooling library (not served here): reusable wrapper that holds two references.
package t3;

/** Pooled wrapper; b and c are cleared before it goes back to its pool. */
public class c_2 {
    public Object b;
    public Object c;
}
