// Stand-in for androidx.lifecycle (not served here): ViewModel.
package androidx.lifecycle;

/** Holds a screen's data across configuration changes; b() runs when it is cleared. */
public abstract class x0_2 {
    /** onCleared. */
    public void b() {
    }
}
