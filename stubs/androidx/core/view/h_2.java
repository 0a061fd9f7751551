// Stand-in for androidx.core (not served here): callback marker.
package androidx.core.view;

/** Callback marker interface. */
public interface h_2 {
}
