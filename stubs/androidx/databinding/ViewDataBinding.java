// Stand-in for AndroidX data binding (not served here): ViewDataBinding.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/** A generated binding of a layout. */
public abstract class ViewDataBinding {
    /** The binding's root view (set by setRootTag). */
    public View root;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    /**
     * The views of a binding by slot: the root in slot 0, and every view whose id viewsWithIds maps
     * to a slot, looked up under the root (null when the layout lacks it).
     */
    public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (viewsWithIds != null) {
            for (int i = 0; i < viewsWithIds.size(); i++) {
                bindings[viewsWithIds.valueAt(i)] = root.findViewById(viewsWithIds.keyAt(i));
            }
        }
        return bindings;
    }

    /** Marks the root as this binding's root view. */
    public void setRootTag(View view) {
        root = view;
        view.setTag(this);
    }

    /** Marks every expression to be evaluated again. */
    public abstract void invalidateAll();
}
