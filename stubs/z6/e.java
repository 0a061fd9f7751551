// Stand-in for a dialog library (not served here): dismiss callback.
package z6;

/** Told when a dialog was dismissed. */
public interface e {
    void e();
}
