// Stand-in for AndroidX data binding (not served here): DataBindingComponent.
package androidx.databinding;

/** Supplies binding adapters' instances. */
public interface DataBindingComponent {
}
