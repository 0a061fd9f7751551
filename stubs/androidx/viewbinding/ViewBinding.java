// Stand-in for androidx.viewbinding (not served here): a generated layout binding.
package androidx.viewbinding;

/** Binding of an inflated layout; getRoot() is its root view. */
public interface ViewBinding {
    android.view.View getRoot();
}
