// Stand-in for androidx.lifecycle (not served here): something with a lifecycle.
package androidx.lifecycle;

/** Has a {@link Lifecycle}. */
public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
