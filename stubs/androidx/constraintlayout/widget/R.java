// Stand-in for androidx.constraintlayout (not served here): resource ids of the library.
package androidx.constraintlayout.widget;

/** Resource holder of the library (no resources are served here). */
public final class R {
    private R() {}
}
