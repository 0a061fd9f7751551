// Stand-in for red-envelope payment (not served here): pay-dialog state: e the owner, d the amount, c the count.
package androidx.camera.core.impl;

/** State handed to the pay dialog: e the requesting owner, d the amount, c the count. */
public class y_2 {
    public Object c;
    public Object d;
    public Object e;
}
