// Stand-in for AndroidX data binding (not served here): ViewDataBinding.
package androidx.databinding;

/** A generated binding of a layout. */
public abstract class ViewDataBinding {
}
