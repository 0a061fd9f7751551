// Stand-in for a dialog library (not served here): confirm callback.
package v5;

/** Told when a dialog was confirmed. */
public interface b_2 {
    void h();
}
