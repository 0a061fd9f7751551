// Stand-in for androidx.viewbinding (not served here): a generated layout binding.
package androidx.viewbinding;

/** Binding of an inflated layout; getRoot() is its root view (also the app's binding.ViewBinding). */
public interface ViewBinding extends binding.ViewBinding {
    android.view.View getRoot();
}
